package org.bukkit.permissions;

/** Stand-in for the server's API: a type only. */
public class Permission {
}
