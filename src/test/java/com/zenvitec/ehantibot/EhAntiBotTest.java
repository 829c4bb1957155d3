package com.zenvitec.ehantibot;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import net.md_5.bungee.api.plugin.StandInProxy;
import org.bukkit.Server;
import org.junit.Test;

public class EhAntiBotTest {
	private static final File CONFIG = new File("plugins/EhAntiBot/config.yml");
	private static final String COUNTRY = "Your country is banned from this server";

	/**
	 * Writes a one-line YAML flow mapping with country protection always on; both arguments are
	 * spliced in raw as the rest of their sections.
	 */
	private static void config(String country, String proxy) throws Exception {
		Files.writeString(CONFIG.toPath(), "protection: {country: {enabled: true, " + country + "}, proxy: {" + proxy + "}}");
	}

	@Test
	public void bothHostsFilterLogins() throws Exception {
		config("countriesWhitelist: [GB, US], countriesBlacklist: [US]", "enabled: true, addressBlacklist: [81.2.69.160]");
		var proxy = new StandInProxy();
		var server = new Server();
		// 8.8.8.8 is in the US, 1.1.1.1 has no country, 81.2.69.x are in GB.
		for (var login : Map.of("8.8.8.8", COUNTRY, "1.1.1.1", COUNTRY, "81.2.69.142", "allowed",
				"81.2.69.160", "Your proxy is banned from this server").entrySet()) {
			assertEquals(login.getValue(), proxy.login(login.getKey()));
			assertEquals(login.getValue(), server.login(login.getKey()));
		}
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		config("countriesBlacklist: [US]", "");
		var proxy = new StandInProxy();
		// Rewritten after start, so the GB address stays allowed until a permitted reload reads
		// it.
		config("countriesBlacklist: [GB]", "");
		assertEquals("\u00a7cYou do not have permission to use that command!", proxy.command("ehantibotreload", false));
		assertEquals("allowed", proxy.login("81.2.69.142"));
		assertEquals("\u00a7cSettings reloaded!", proxy.command("ehantibotreload", true));
		assertEquals(COUNTRY, proxy.login("81.2.69.142"));
		assertEquals("allowed", proxy.login("8.8.8.8"));
		CONFIG.delete();
		// A directory in place of the file makes the reload fail, so the success message must not
		// be sent.
		CONFIG.mkdir();
		assertNotEquals("\u00a7cSettings reloaded!", proxy.command("ehantibotreload", true));
		CONFIG.delete();
	}

	@Test
	public void startWritesDefaultConfig() throws Exception {
		CONFIG.delete();
		assertEquals("allowed", new StandInProxy().login("8.8.8.8"));
		assertTrue(CONFIG.delete());
		assertEquals("allowed", new Server().login("8.8.8.8"));
		assertTrue(CONFIG.exists());
	}
}
