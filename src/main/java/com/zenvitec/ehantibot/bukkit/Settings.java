/*
 * Holds the plug-in's options as static fields shared by all code, which loadConfig fills from the
 * protection.country and protection.proxy sections; each call replaces all five values, lists
 * included.
 */
package com.zenvitec.ehantibot.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Settings {
	public static boolean protectionCountry;
	public static List<String> countriesWhitelist = new ArrayList<>();
	public static List<String> countriesBlacklist = new ArrayList<>();
	public static boolean protectionProxy;
	public static List<String> addressBlacklist = new ArrayList<>();

	/** Saves the bundled config.yml when absent, then reads it. */
	public static void loadConfig(JavaPlugin plugin) {
		// Runs first so getConfig reads a real file, copied from the jar on first start.
		plugin.saveDefaultConfig();
		var config = plugin.getConfig();
		protectionCountry = config.getBoolean("protection.country.enabled");
		countriesWhitelist = config.getStringList("protection.country.countriesWhitelist");
		countriesBlacklist = config.getStringList("protection.country.countriesBlacklist");
		protectionProxy = config.getBoolean("protection.proxy.enabled");
		addressBlacklist = config.getStringList("protection.proxy.addressBlacklist");
	}
}
