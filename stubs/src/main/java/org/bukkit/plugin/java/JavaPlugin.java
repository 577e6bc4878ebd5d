package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server's API: a plug-in and its config.yml in its data folder. */
public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File file;
    private Map<String, Object> values;
    private ConfigurationSection config;

    /** The data folder's config.yml over the plug-in's own. */
    public void init(Server server, File dataFolder) throws IOException {

        this.server = server;
        file = new File(dataFolder, "config.yml");
        // Reads both files here in init, whereas Bukkit's JavaPlugin reads config.yml only on the
        // first getConfig call.
        try (Reader own = file.exists() ? new FileReader(file) : Reader.nullReader();
                Reader packed = new InputStreamReader(getClass().getResourceAsStream("/config.yml"))) {
            values = load(own);
            config = new ConfigurationSection(values, new ConfigurationSection(load(packed), null));
        }
    }

    private static Map<String, Object> load(Reader in) {

        Map<String, Object> values = new Yaml().load(in);
        return values == null ? new LinkedHashMap<>() : values;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {

        return server;
    }

    public PluginCommand getCommand(String name) {

        return server.getPluginCommand(name);
    }

    public ConfigurationSection getConfig() {

        return config;
    }

    public void saveConfig() {

        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            // Bukkit logs a failed save and carries on; this stub throws UncheckedIOException
            // instead.
            throw new UncheckedIOException(e);
        }
    }
}
