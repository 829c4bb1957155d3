/*
 * Holds the anti-bot rules as public static fields that the listener reads on each login.
 * loadConfig makes sure config.yml exists in the plugin's data folder, copying the bundled default
 * on first run. It then parses the file and assigns every field, so a reload replaces the lists
 * instead of editing them.
 */
package com.zenvitec.ehantibot.bungeecord;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class Settings {
	private static Configuration config;
	public static boolean protectionCountry;
	public static List<String> countriesWhitelist = new ArrayList<>();
	public static List<String> countriesBlacklist = new ArrayList<>();
	public static boolean protectionProxy;
	public static List<String> addressBlacklist = new ArrayList<>();

	public static void loadConfig() {
		try {
			config = ConfigurationProvider.getProvider(YamlConfiguration.class)
					.load(Settings.loadResource(EhAntiBotPlugin.getInstance(), "config.yml"));
		} catch (IOException e) {
			// Parse errors surface as an unchecked exception, and since the fields are assigned
			// only afterwards they keep their earlier values.
			throw new RuntimeException(e);
		}
		protectionCountry = config.getBoolean("protection.country.enabled");
		countriesWhitelist = config.getStringList("protection.country.countriesWhitelist");
		countriesBlacklist = config.getStringList("protection.country.countriesBlacklist");
		protectionProxy = config.getBoolean("protection.proxy.enabled");
		addressBlacklist = config.getStringList("protection.proxy.addressBlacklist");
	}

	/**
	 * Returns the file even when creating or copying it fails. Such errors are only printed, so
	 * the caller may then parse an empty or partial file.
	 */
	public static File loadResource(Plugin plugin, String resource) {
		File folder = plugin.getDataFolder();
		if (!folder.exists())
			folder.mkdir();
		File resourceFile = new File(folder, resource);
		try {
			// An existing file is never overwritten, so edits to it survive restarts and reloads.
			if (!resourceFile.exists()) {
				resourceFile.createNewFile();
				try (InputStream in = plugin.getResourceAsStream(resource);
						OutputStream out = new FileOutputStream(resourceFile)) {
					ByteStreams.copy(in, out);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resourceFile;
	}
}
