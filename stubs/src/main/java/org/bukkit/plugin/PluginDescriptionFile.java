// Stand-in for Bukkit's PluginDescriptionFile (the host is not rebuilt): what plugin.yml says.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A missing name, version or main throws nothing here, unlike Bukkit's
 * InvalidDescriptionException.
 */
public class PluginDescriptionFile {

    private final FileConfiguration yaml;

    public PluginDescriptionFile(Reader pluginYml) { yaml = YamlConfiguration.loadConfiguration(pluginYml); }

    public String getName() { return yaml.getString("name"); }

    public String getVersion() { return yaml.getString("version"); }

    public String getMain() { return yaml.getString("main"); }

    public Map<?, ?> getCommands() { return (Map<?, ?>) yaml.get("commands"); }

    public Map<?, ?> getPermissions() { return yaml.get("permissions") instanceof Map<?, ?> map ? map : Map.of(); }
}
