/*
 * Rejects logins on a Bukkit server before the player joins. It checks the country the connecting
 * address resolves to, then looks for the exact address text in a blacklist, reading every rule
 * from the static fields of Settings. The first rule that matches sets the kick result and ends
 * the check.
 */
package com.zenvitec.ehantibot.bukkit.listener;

import com.zenvitec.ehantibot.bukkit.Settings;
import com.zenvitec.ehantibot.util.GeoLiteAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class PlayerListener implements Listener {
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreLogin(AsyncPlayerPreLoginEvent event) {
		if (Settings.protectionCountry) {
			final String countryCode = GeoLiteAPI.getCountryCode(event.getAddress().getHostAddress());
			// The blacklist is tested before the whitelist, so a code on both lists is kicked. An
			// empty whitelist lets every country through.
			if (!Settings.countriesBlacklist.isEmpty() && Settings.countriesBlacklist.contains(countryCode)) {
				event.setLoginResult(AsyncPlayerPreLoginEvent.Result.KICK_OTHER);
				event.setKickMessage("Your country is banned from this server");
				return;
			} else if (!Settings.countriesWhitelist.isEmpty() && !Settings.countriesWhitelist.contains(countryCode)) {
				event.setLoginResult(AsyncPlayerPreLoginEvent.Result.KICK_OTHER);
				event.setKickMessage("Your country is banned from this server");
				return;
			}
		}
		if (Settings.protectionProxy) {
			// This is the last check, so returning on an empty blacklist only skips the lookup.
			if (Settings.addressBlacklist.isEmpty()) {
				return;
			}
			if (Settings.addressBlacklist.contains(event.getAddress().getHostAddress())) {
				event.setLoginResult(AsyncPlayerPreLoginEvent.Result.KICK_OTHER);
				event.setKickMessage("Your proxy is banned from this server");
			}
		}
	}
}
