package org.bukkit.plugin;

/** Stand-in for the server's API: a type only. */
public interface Plugin {
}
