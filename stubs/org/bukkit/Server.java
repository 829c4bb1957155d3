/*
 * Calls each @EventHandler method directly, ignoring priority, which Bukkit uses to order
 * handlers.
 */
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Bukkit server (not served) and its plugin manager: enables the plug-in of plugin.yml, then takes logins. */
public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	public Server() throws Exception {
		var description = ConfigurationProvider.getProvider(YamlConfiguration.class).load(getClass().getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", description.getString("name")));
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the plugin argument.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to every handler; gives the kick message, or "allowed". */
	public String login(String ip) throws Exception {
		var event = new AsyncPlayerPreLoginEvent(InetAddress.getByName(ip));
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class))
					method.invoke(listener, event);
		return event.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED ? "allowed" : event.getKickMessage();
	}

	public static void main(String[] args) throws Exception {
		var server = new Server();
		for (String ip : args)
			System.out.println(ip + ": " + server.login(ip));
	}
}
