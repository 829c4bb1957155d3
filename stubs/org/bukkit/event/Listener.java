package org.bukkit.event;

/** Bukkit API stand-in (not served). */
public interface Listener {
}
