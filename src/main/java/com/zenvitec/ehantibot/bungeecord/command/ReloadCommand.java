/*
 * Adds a proxy command that, for senders holding the ehantibot.reload permission, re-reads
 * config.yml through Settings.loadConfig and confirms it; arguments are ignored.
 */
package com.zenvitec.ehantibot.bungeecord.command;

import com.zenvitec.ehantibot.bungeecord.EhAntiBotPlugin;
import com.zenvitec.ehantibot.bungeecord.Settings;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class ReloadCommand extends Command {
	public EhAntiBotPlugin plugin;

	public ReloadCommand(String name, EhAntiBotPlugin plugin) {
		super(name);
		this.plugin = plugin;
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (!sender.hasPermission("ehantibot.reload")) {
			sender.sendMessage(ChatColor.RED + "You do not have permission to use that command!");
			return;
		}
		// The new values apply from the next login, because the listener reads Settings on every
		// event.
		Settings.loadConfig();
		sender.sendMessage(ChatColor.RED + "Settings reloaded!");
	}
}
