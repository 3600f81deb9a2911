package eu.ixvivia.vhack.clickmanagers;

import eu.ixvivia.vhack.VHack;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PackageClickManager implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e){
        // Clicks outside any window or on an empty slot are ignored.
        if(e.getClickedInventory() == null || e.getCurrentItem() == null) return;
        Player p = (Player) e.getWhoClicked();

        //Check if the inventory clicked is the package GUI.
        if(e.getInventory().getName().equals(
                VHack.getInstance().message.getMessage("package-gui.title", "%player%", p.getName())
        )) {

            //Cancel item movement, so the reward shown can't be taken.
            e.setCancelled(true);
        }
    }
}
