package eu.ixvivia.vhack;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class RegisterPlayers implements Listener {

    /**
     * Read once when the listener is built, so ConfigLoader.loadConfig() must already have run or
     * this stays null.
     */
    FileConfiguration users = ConfigLoader.getUsersFile();

    /**
     * Register a player when they join the server.
     */
    @EventHandler
    public void registerOnJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        setAttributes(p);
    }

    /**
     * Register players when the server is (re)loaded.
     */
    public void register(){
        for(Player p : Bukkit.getOnlinePlayers()){
            setAttributes(p);
        }
    }

    /**
     * Sets the default attributes for a player if not already exist.
     * Attributes: <br>
     * - How much money they got. <br>
     * - Reputation. <br>
     * - How much packages they bought. <br>
     * - User level for each upgrade. <br>
     */
    private void setAttributes(Player p){
        String[] attributes = {
                "money",
                "rep",
                "packages",
                "upgrades.firewall",
                "upgrades.sdk",
                "upgrades.spoofing",
                "upgrades.scan"
        };
        // Paired by index with attributes above; keep both arrays in the same order and length.
        int[] values = {5000, 0, 0, 1, 1, 1, 1};
        UUID uuid = p.getUniqueId();
        String uuidStr = uuid.toString();

        for(int i = 0; i < attributes.length; i++){
            // Only missing keys are filled in, so a returning player keeps their existing balance
            // and levels.
            if(users.getString(uuidStr + "." + attributes[i]) == null) users.set(uuidStr + "." + attributes[i], values[i]);
        }

        // Saved on every call, even when nothing changed.
        new ConfigLoader().saveConfig(ConfigLoader.usersFile, users);
    }
}
