package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stand-in for the server's API: values by dotted path, over defaults for what they lack. */
public class ConfigurationSection {

    private final Map<String, Object> values;
    private final ConfigurationSection defaults;

    public ConfigurationSection(Map<String, Object> values, ConfigurationSection defaults) {

        this.values = values;
        this.defaults = defaults;
    }

    private Object get(String path) {

        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {

        return Objects.toString(get(path), null);
    }

    public long getLong(String path) {

        return getLong(path, 0);
    }

    public long getLong(String path, long def) {

        return get(path) instanceof Number value ? value.longValue() : def;
    }

    public void set(String path, Object value) {

        Map<String, Object> section = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public ConfigurationSection getConfigurationSection(String path) {

        return get(path) instanceof Map section ? new ConfigurationSection(section, null) : null;
    }

    public Set<String> getKeys(boolean deep) {

        // The deep flag is ignored and only this section's top-level keys come back, whereas
        // Bukkit with deep true also lists nested dotted paths.
        return values.keySet();
    }
}
