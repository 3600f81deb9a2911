// Stand-in for the Minecraft server (the host is not rebuilt): loads one plug-in jar, keeps its
// players, runs commands and clicks, and reads them from the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    /** Lines: join NAME, quit NAME, op NAME, NAME /COMMAND, NAME click SLOT, NAME rightclick SLOT, /COMMAND, stop. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("run"));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println(message); }
        public boolean hasPermission(String permission) { return true; }
        public String getName() { return "CONSOLE"; }
    };
    final Set<String> operators = new HashSet<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final File folder;
    private ClassLoader loadingClassLoader;
    private PluginDescriptionFile loadingDescription;
    private JavaPlugin plugin;

    /** The server's folder holds plugins/; this becomes the server that Bukkit hands on to. */
    public Server(File folder) {
        this.folder = folder;
        new File(folder, "plugins").mkdirs();
        Bukkit.server = this;
    }

    /** Loads a plug-in jar (or classes folder) in a class loader of its own, builds its main class and enables it. */
    public void load(File jar) throws Exception {
        loadingClassLoader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        loadingDescription = new PluginDescriptionFile(new InputStreamReader(
                loadingClassLoader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        plugin = (JavaPlugin) loadingClassLoader.loadClass(loadingDescription.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /** Runs one console line. */
    public void console(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].startsWith("/")) {
            dispatchCommand(console, line.trim().substring(1));
        } else if (words.length == 2 && words[0].equals("join")) {
            join(words[1]);
        } else if (words.length == 2 && words[0].equals("quit")) {
            quit(words[1]);
        } else if (words.length == 2 && words[0].equals("op")) {
            operators.add(words[1]);
            System.out.println(words[1] + " is now an operator");
        } else if (getPlayer(words[0]) == null) {
            System.out.println("Unknown line, or " + words[0] + " is not online: " + line);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            getPlayer(words[0]).performCommand(line.trim().substring(words[0].length()).trim().substring(1));
        } else if (words.length == 3 && (words[1].equals("click") || words[1].equals("rightclick"))) {
            click(getPlayer(words[0]), Integer.parseInt(words[2]), words[1].equals("rightclick"));
        } else {
            System.out.println("Unknown line: " + line);
        }
    }

    public void join(String name) {
        Player player = players.computeIfAbsent(name, Player::new);
        ((OfflinePlayer) player).online = true;
        System.out.println(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(String name) {
        Player player = getPlayer(name);
        if (player == null) return;
        player.closeInventory();
        ((OfflinePlayer) player).online = false;
        System.out.println(name + " left the game");
    }

    /** A click on the player's open inventory; unless a listener cancels it, the item goes onto the cursor. */
    public void click(Player player, int slot, boolean rightClick) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) return;
        InventoryClickEvent event = pluginManager.callEvent(new InventoryClickEvent(player, inventory, slot, rightClick));
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            inventory.setItem(slot, null);
            System.out.println(player.getName() + " took " + event.getCurrentItem());
        }
    }

    /** Runs a command line, without its slash, as the sender. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player player : players.values()) if (player.isOnline()) online.add(player);
        return online;
    }

    public Player getPlayer(String name) {
        Player player = players.get(name);
        return player != null && player.isOnline() ? player : null;
    }

    /** A player who has joined, online or not, else an offline player who has not played. */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = players.get(name);
        return player != null ? player : new OfflinePlayer(name);
    }

    public OfflinePlayer[] getOfflinePlayers() { return players.values().toArray(new OfflinePlayer[0]); }

    public PluginManager getPluginManager() { return pluginManager; }

    public JavaPlugin getPlugin() { return plugin; }

    public File getFolder() { return folder; }

    public ClassLoader getLoadingClassLoader() { return loadingClassLoader; }

    public PluginDescriptionFile getLoadingDescription() { return loadingDescription; }
}
