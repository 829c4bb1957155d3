/*
 * Unlike Bukkit's event, carries no player name or UUID.
 */
package org.bukkit.event.player;

import java.net.InetAddress;

/** Bukkit API stand-in (not served). */
public class AsyncPlayerPreLoginEvent {
	public enum Result {
		ALLOWED, KICK_OTHER
	}

	private final InetAddress address;
	private Result result = Result.ALLOWED;
	private String kickMessage;

	public AsyncPlayerPreLoginEvent(InetAddress address) {
		this.address = address;
	}

	public InetAddress getAddress() {
		return address;
	}

	public Result getLoginResult() {
		return result;
	}

	public void setLoginResult(Result result) {
		this.result = result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void setKickMessage(String kickMessage) {
		this.kickMessage = kickMessage;
	}
}
