// Stand-in for Bukkit's Player (the host is not rebuilt): what a player sees is printed on the console.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends OfflinePlayer implements CommandSender {

    private Inventory openInventory;

    public Player(String name) { super(name); }

    public void sendMessage(String message) { System.out.println(getName() + ": " + message); }

    public void sendTitle(String title, String subtitle) {
        System.out.println(getName() + " [title]: " + title + " " + subtitle);
    }

    /** Declared with default true: everyone's; declared otherwise, or not declared: operators'. */
    public boolean hasPermission(String permission) {
        Map<?, ?> declared = (Map<?, ?>) Bukkit.getServer().getPlugin().getDescription().getPermissions().get(permission);
        return isOp() || declared != null && "true".equals(String.valueOf(declared.get("default")));
    }

    public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(getName() + " sees " + inventory);
    }

    public Inventory getOpenInventory() { return openInventory; }

    public void closeInventory() {
        if (openInventory != null) System.out.println(getName() + " closed " + openInventory.getName());
        openInventory = null;
    }
}
