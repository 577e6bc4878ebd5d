package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for the server's API: a player online. */
public interface Player extends CommandSender {
}
