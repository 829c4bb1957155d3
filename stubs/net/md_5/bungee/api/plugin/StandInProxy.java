package net.md_5.bungee.api.plugin;

import static org.mockito.Mockito.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.event.PreLoginEvent;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the BungeeCord proxy (not served): enables the plug-in of bungee.yml, then takes logins and commands. */
public class StandInProxy {
	private final ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
	private final PluginManager manager;

	public StandInProxy() throws Exception {
		// The event bus logs listener errors here.
		when(proxy.getLogger()).thenReturn(Logger.getLogger("proxy"));
		if (ProxyServer.getInstance() == null)
			ProxyServer.setInstance(proxy);
		manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);
		when(proxy.getPluginsFolder()).thenReturn(new File("plugins"));
		var description = new Yaml().loadAs(getClass().getResourceAsStream("/bungee.yml"), PluginDescription.class);
		// Made without its constructor, which insists on the proxy's class loader.
		var plugin = (Plugin) mock(Class.forName(description.getMain()), CALLS_REAL_METHODS);
		plugin.init(proxy, description);
		plugin.onEnable();
	}

	/** Gives the cancel reason, or "allowed". */
	public String login(String ip) {
		var connection = mock(PendingConnection.class);
		when(connection.getAddress()).thenReturn(new InetSocketAddress(ip, 25565));
		var event = manager.callEvent(new PreLoginEvent(connection, (result, error) -> {}));
		return event.isCancelled() ? event.getReason().toPlainText() : "allowed";
	}

	/** Gives what the sender, holding every permission or none, is sent. */
	public String command(String line, boolean permitted) {
		var sender = mock(CommandSender.class);
		when(sender.hasPermission(anyString())).thenReturn(permitted);
		var sent = new StringBuilder();
		doAnswer(invocation -> sent.append((String) invocation.getArgument(0))).when(sender).sendMessage(anyString());
		manager.dispatchCommand(sender, line);
		return sent.toString();
	}

	public static void main(String[] args) throws Exception {
		var proxy = new StandInProxy();
		for (String arg : args)
			System.out.println(arg + ": " + (arg.startsWith("/") ? proxy.command(arg.substring(1), true) : proxy.login(arg)));
	}
}
