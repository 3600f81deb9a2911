// Stand-in for Bukkit's YamlConfiguration (the host is not rebuilt): loads YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing, empty or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        if (section(new Yaml().load(reader)) instanceof Map<?, ?> map) config.root = (Map<String, Object>) map;
        return config;
    }

    /** Section keys become text, as YAML reads a key such as 1 as a number. */
    private static Object section(Object value) {
        if (!(value instanceof Map<?, ?> map)) return value;
        Map<String, Object> section = new LinkedHashMap<>();
        map.forEach((key, child) -> section.put(String.valueOf(key), section(child)));
        return section;
    }
}
