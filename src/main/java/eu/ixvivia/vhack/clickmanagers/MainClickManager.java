/*
 * Handles clicks in the main GUI, which it matches by title with the player's name filled in.
 * Clicks on the GUI's own slots run vhack subcommands, open the upgrades GUI, or buy or open a
 * package.
 */
package eu.ixvivia.vhack.clickmanagers;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.commands.gui.UpgradesGUI;
import eu.ixvivia.vhack.utils.objects.Hacker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MainClickManager implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e){
        if(e.getClickedInventory() == null || e.getCurrentItem() == null) return;
        // The first check compares getInventory, the view's top inventory, so clicks in the
        // player's own inventory are cancelled too. Only the second check, on the clicked
        // inventory, lets slot numbers act as buttons.
        Player p = (Player) e.getWhoClicked();

        //Check if the inventory clicked is the GUI.
        if(e.getInventory().getName().equals(
                VHack.getInstance().message.getMessage("main-gui.title", "%player%", p.getName())
        )) {

            //Cancel item movement
            e.setCancelled(true);

            //Check if the player clicked an interactivable item of the GUI
            if(e.getClickedInventory().getName().equals(
                    VHack.getInstance().message.getMessage("main-gui.title", "%player%", p.getName())
            )){

                //Attack button.
                if(e.getSlot() == 10){
                    p.closeInventory();
                    p.performCommand("vhack attack");

                    //Upgrades button.
                } else if(e.getSlot() == 13){
                    // Unlike the other buttons, the inventory is not closed first.
                    new UpgradesGUI(p).openInventory();

                    //Top button.
                } else if(e.getSlot() == 16){
                    p.closeInventory();
                    p.performCommand("vhack top");

                    //Help button.
                } else if(e.getSlot() == 37){
                    p.closeInventory();
                    p.performCommand("vhack help 2");

                    //Buy/open package button.
                } else if(e.getSlot() == 41){
                    Hacker hacker = new Hacker(p);

                    //Buy
                    if(e.isRightClick() && VHack.getInstance().getConfig().getBoolean("allow-buying-packages")){
                        // A right-click buys only when allow-buying-packages is true. Any other
                        // click, including a right-click while buying is disabled, falls through
                        // to open below. Example: 5000 money and a cost of 1000 leave 4000 and one
                        // more package.
                        if(hacker.hasFounds(hacker.getPackageManager())) {
                            hacker.setMoney(hacker.getMoney() - hacker.getPackageManager().getCost());
                            hacker.setPackages(hacker.getPackages() + 1);
                            // Re-runs the main command so the GUI shows the new balance and
                            // package count.
                            p.performCommand("vhack");
                        } else p.sendMessage(VHack.getInstance().message.getMessage("messages.upgrades.no-money"));

                        //Open
                    } else hacker.getPackageManager().open();
                }
            }
        }
    }
}
