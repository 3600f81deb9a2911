package eu.ixvivia.vhack.clickmanagers;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.objects.Hacker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class AttackClickManager implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e){
        // Clicks outside any window or on an empty slot are ignored.
        if(e.getClickedInventory() == null || e.getCurrentItem() == null) return;
        // Assumes only players can click inventories.
        Player p = (Player) e.getWhoClicked();

        //Check if the inventory clicked is the GUI.
        if(e.getInventory().getName().equals(
                VHack.getInstance().message.getMessage("attack-gui.title", "%player%", p.getName())
        )) {

            //Cancel item movement
            e.setCancelled(true);

            //Check if the player clicked an interactivable item of the GUI
            if(e.getClickedInventory().getName().equals(
                    VHack.getInstance().message.getMessage("attack-gui.title", "%player%", p.getName())
            )){
                // The top inventory may be the GUI while the click lands in the player's own
                // inventory; that click is cancelled but reaches here only if the GUI itself was
                // clicked.
                Hacker hacker = new Hacker(p);

                //Attack button.
                if(e.getSlot() == 35) {
                    // The GUI is closed before the attack runs.
                    p.closeInventory();
                    hacker.attack();

                    //Pick a new victim.
                } else if(e.getSlot() == 34) p.performCommand("vhack attack");

                    //Go to main page.
                else if(e.getSlot() == 33) p.performCommand("vhack");
            }
        }
    }
}
