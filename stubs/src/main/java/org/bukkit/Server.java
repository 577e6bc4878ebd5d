/*
 * Builds and enables the plug-in named in plugin.yml from its constructor and runs typed lines as
 * commands; Bukkit's Server, by contrast, is an interface.
 */
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server: no game behind it. Starts the plug-in and runs typed commands. */
public class Server {

    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> defaults = new HashSet<>();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(File folder, PrintStream out) throws Exception {

        this.out = out;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) commands.put(name, new PluginCommand(name));
        ((Map<String, Map<?, ?>>) yml.get("permissions")).forEach((name, permission) -> {
            if (Boolean.TRUE.equals(permission.get("default"))) defaults.add(name);
        });
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {

        Server server = new Server(new File("."), System.out);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.type(in.nextLine());
        server.stop();
    }

    /** "<sender> <command> [args...]": "console" or a player, online from its first line. */
    public void type(String line) {

        String[] words = (line + " ").split(" ", 2);
        run(words[0].equals("console") ? new Sender("console") : players.computeIfAbsent(words[0], Online::new), words[1]);
    }

    public void stop() {

        plugin.onDisable();
    }

    public PluginCommand getPluginCommand(String name) {

        return commands.get(name);
    }

    public Player getPlayer(String name) {

        // Exact lookup among names that have typed a line; Bukkit's getPlayer also matches a
        // case-insensitive name prefix.
        return players.get(name);
    }

    public boolean dispatchCommand(CommandSender sender, String line) {

        out.println(sender.getName() + " issued server command: " + line);
        return run(sender, line);
    }

    private boolean run(CommandSender sender, String line) {

        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private class Sender implements CommandSender {

        private final String name;

        Sender(String name) {

            this.name = name;
        }

        public String getName() {

            return name;
        }

        public void sendMessage(String message) {

            out.println("[" + name + "] " + message);
        }
    }

    private class Online extends Sender implements Player {

        private final Set<String> permissions = new HashSet<>(defaults);

        Online(String name) {

            super(name);
        }

        public boolean hasPermission(String permission) {

            return permissions.contains(permission);
        }

        public PermissionAttachment addAttachment(Plugin plugin, String permission, boolean value) {

            // The plug-in argument is ignored and may be null, whereas Bukkit throws for a null
            // plug-in.
            if (value) permissions.add(permission);
            else permissions.remove(permission);
            return new PermissionAttachment();
        }
    }
}
