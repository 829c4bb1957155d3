/*
 * Cancels BungeeCord pre-login connections in the same order of checks as the Bukkit listener:
 * country blacklist, then country whitelist, then an exact match of the address text against the
 * proxy blacklist. Each rejection sets a cancel reason and stops the remaining checks.
 */
package com.zenvitec.ehantibot.bungeecord.listener;

import com.zenvitec.ehantibot.bungeecord.Settings;
import com.zenvitec.ehantibot.util.GeoLiteAPI;

import net.md_5.bungee.api.event.PreLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;
import net.md_5.bungee.event.EventPriority;

public class PlayerListener implements Listener {
	/** Runs after lower-priority handlers, so this result overrides theirs. */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onLogin(PreLoginEvent event) {
		// The same string is used for the country lookup and for matching addressBlacklist
		// entries.
		final String ip = event.getConnection().getAddress().getHostString();
		if (Settings.protectionCountry) {
			String countryCode = GeoLiteAPI.getCountryCode(ip);
			if (!Settings.countriesBlacklist.isEmpty() && Settings.countriesBlacklist.contains(countryCode)) {
				event.setCancelled(true);
				event.setCancelReason("Your country is banned from this server");
				return;
			} else if (!Settings.countriesWhitelist.isEmpty() && !Settings.countriesWhitelist.contains(countryCode)) {
				event.setCancelled(true);
				event.setCancelReason("Your country is banned from this server");
				return;
			}
		}
		if (Settings.protectionProxy) {
			if(Settings.addressBlacklist.isEmpty()) {
				return;
			}
			if (Settings.addressBlacklist.contains(ip)) {
				event.setCancelled(true);
				event.setCancelReason("Your proxy is banned from this server");
			}
		}
	}
}
