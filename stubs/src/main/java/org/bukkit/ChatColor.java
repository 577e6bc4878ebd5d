package org.bukkit;

/** Stand-in for the server's API: colour codes that go into a message's text. */
public class ChatColor {

    public static final String RED = "\u00A7c";
    public static final String GRAY = "\u00A77";
}
