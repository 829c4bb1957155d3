/*
 * getConfig rereads the file on every call with no jar defaults, unlike Bukkit, which caches it
 * until reloadConfig.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.Server;

/** Bukkit API stand-in (not served). */
public class JavaPlugin {
	private Server server;
	private File config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.config = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void saveDefaultConfig() {
		if (!config.exists())
			try (var in = getClass().getResourceAsStream("/config.yml")) {
				config.getParentFile().mkdirs();
				Files.copy(in, config.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	/** BungeeCord's Configuration reads dotted paths, as Bukkit's does. */
	public Configuration getConfig() {
		try {
			return ConfigurationProvider.getProvider(YamlConfiguration.class).load(config);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
