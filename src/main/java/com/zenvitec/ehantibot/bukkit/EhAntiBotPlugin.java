/*
 * On enable, fills Settings from the config, then registers a PlayerListener with the server's
 * plugin manager.
 */
package com.zenvitec.ehantibot.bukkit;

import com.zenvitec.ehantibot.bukkit.listener.PlayerListener;

import org.bukkit.plugin.java.JavaPlugin;

public class EhAntiBotPlugin extends JavaPlugin {

	@Override
	public void onEnable() {
		Settings.loadConfig(this);
		this.getServer().getPluginManager().registerEvents(new PlayerListener(), this);
	}
}
