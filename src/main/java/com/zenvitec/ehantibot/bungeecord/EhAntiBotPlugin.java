/*
 * Entry point on BungeeCord: on enable it stores itself in a static field, loads the
 * configuration, then registers the reload command and the pre-login listener.
 */
package com.zenvitec.ehantibot.bungeecord;

import com.zenvitec.ehantibot.bungeecord.command.ReloadCommand;
import com.zenvitec.ehantibot.bungeecord.listener.PlayerListener;

import net.md_5.bungee.api.plugin.Plugin;

public class EhAntiBotPlugin extends Plugin {

	private static EhAntiBotPlugin instance;

	@Override
	public void onEnable() {
		// Must come before Settings.loadConfig, which reaches the plugin through getInstance to
		// find its data folder.
		instance = this;
		Settings.loadConfig();
		this.getProxy().getPluginManager().registerCommand(this, new ReloadCommand("ehantibotreload", this));
		this.getProxy().getPluginManager().registerListener(this, new PlayerListener());
	}

	public static EhAntiBotPlugin getInstance() {
		return instance;
	}
}
