package org.bukkit;

/** Stand-in for the server's API: where the plug-in finds the running server. */
public class Bukkit {

    private static Server server;

    public static Server getServer() {

        return server;
    }

    public static void setServer(Server server) {

        Bukkit.server = server;
    }
}
