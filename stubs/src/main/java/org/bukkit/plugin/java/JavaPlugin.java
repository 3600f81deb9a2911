// Stand-in for Bukkit's JavaPlugin (the host is not rebuilt): built by Server.load, whose plugin.yml,
// class loader and data folder it takes while its subclass is being built.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private final Server server = Bukkit.getServer();
    private final ClassLoader loader = server.getLoadingClassLoader();
    private final PluginDescriptionFile description = server.getLoadingDescription();
    private final File dataFolder = new File(server.getFolder(), "plugins/" + description.getName());
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        for (Object name : description.getCommands().keySet()) commands.put((String) name, new PluginCommand((String) name));
    }

    public void onEnable() { }

    /** The data folder's config.yml, with the jar's config.yml as defaults for what it lacks. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            config.setDefaults(YamlConfiguration.loadConfiguration(
                    new InputStreamReader(loader.getResourceAsStream("config.yml"), StandardCharsets.UTF_8)));
        }
        return config;
    }

    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        // Bukkit logs a warning when the file exists and replace is false; this stub returns
        // without one.
        if (file.exists() && !replace) return;
        try (InputStream in = loader.getResourceAsStream(resourcePath)) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public File getDataFolder() { return dataFolder; }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public PluginDescriptionFile getDescription() { return description; }

    public Server getServer() { return server; }
}
