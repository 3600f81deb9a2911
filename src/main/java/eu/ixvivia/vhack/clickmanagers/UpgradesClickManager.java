/*
 * Handles clicks in the upgrades GUI, which it matches by title with the player's name filled in.
 * Every click in that view is cancelled. Clicks on the GUI's own slots either buy one level of
 * firewall, SDK, spoofing or scan, or go back to the main GUI. Each purchase builds a Hacker for
 * the clicker and checks funds against the component. It then deducts the cost, raises the level,
 * reports the new level and redraws the inventory.
 */
package eu.ixvivia.vhack.clickmanagers;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.objects.Firewall;
import eu.ixvivia.vhack.utils.objects.Hacker;
import eu.ixvivia.vhack.utils.objects.SDK;
import eu.ixvivia.vhack.utils.objects.Scan;
import eu.ixvivia.vhack.utils.objects.Spoofing;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class UpgradesClickManager implements Listener {

    private VHack plugin = VHack.getInstance();

    @EventHandler
    public void onClick(InventoryClickEvent e){
        if(e.getClickedInventory() == null || e.getCurrentItem() == null) return;
        // The title check compares getInventory, the view's top inventory, so clicks in the
        // player's own inventory are cancelled as well. The second check limits the buttons to the
        // GUI's own slots.
        Player p = (Player) e.getWhoClicked();

        //Check if the inventory clicked is the GUI.
        if(e.getInventory().getName().equals(
                VHack.getInstance().message.getMessage("upgrades-gui.title", "%player%", p.getName())
        )) {

            //Cancel item movement
            e.setCancelled(true);

            //Check if the player clicked an interactivable item of the GUI
            if(e.getClickedInventory().getName().equals(
                    VHack.getInstance().message.getMessage("upgrades-gui.title", "%player%", p.getName())
            )){
                // A new Hacker is built on every click for the clicking player.
                Hacker hacker = new Hacker(p);

                //Firewall
                if(e.getSlot() == 11){
                    Firewall firewall = hacker.getFirewall();

                    if(hacker.hasFounds(firewall)){
                        // The cost is read before setLevel, so the price charged is whatever
                        // getCost returns at the level being left. Example: buying at level 1
                        // charges what getCost returns while the level is still 1, and then the
                        // level becomes 2.
                        hacker.setMoney(hacker.getMoney() - firewall.getCost());
                        firewall.setLevel(firewall.getLevel() + 1);
                        // The message shows the level after the increment, so %lvl% becomes 2
                        // after an upgrade from 1.
                        p.sendMessage(VHack.getInstance().message.getMessage(
                                "messages.upgrades.done", "%component%", "Firewall",
                                "%lvl%", firewall.getLevel() + ""
                        ));
                        // Redraws the upgrades GUI so it reflects the purchase. The other three
                        // branches repeat this same sequence.
                        hacker.refreshUpgradesInventory();
                    } else p.sendMessage(VHack.getInstance().message.getMessage(
                            "messages.upgrades.no-money"
                    ));

                    //SDK
                } else if(e.getSlot() == 15){
                    SDK sdk = hacker.getSdk();

                    if(hacker.hasFounds(sdk)){
                        hacker.setMoney(hacker.getMoney() - sdk.getCost());
                        sdk.setLevel(sdk.getLevel() + 1);
                        p.sendMessage(VHack.getInstance().message.getMessage(
                                "messages.upgrades.done", "%component%", "SDK",
                                "%lvl%", sdk.getLevel() + ""
                        ));
                        hacker.refreshUpgradesInventory();
                    } else p.sendMessage(VHack.getInstance().message.getMessage(
                            "messages.upgrades.no-money"
                    ));

                    //Spoofing
                } else if(e.getSlot() == 29){
                    Spoofing spoofing = hacker.getSpoofing();

                    if(hacker.hasFounds(spoofing)){
                        hacker.setMoney(hacker.getMoney() - spoofing.getCost());
                        spoofing.setLevel(spoofing.getLevel() + 1);
                        p.sendMessage(VHack.getInstance().message.getMessage(
                                "messages.upgrades.done", "%component%", "Spoofing",
                                "%lvl%", spoofing.getLevel() + ""
                        ));
                        hacker.refreshUpgradesInventory();
                    } else p.sendMessage(VHack.getInstance().message.getMessage(
                            "messages.upgrades.no-money"
                    ));

                    //Scan
                } else if(e.getSlot() == 33){
                    Scan scan = hacker.getScan();

                    if(hacker.hasFounds(scan)){
                        hacker.setMoney(hacker.getMoney() - scan.getCost());
                        scan.setLevel(scan.getLevel() + 1);
                        p.sendMessage(VHack.getInstance().message.getMessage(
                                "messages.upgrades.done", "%component%", "Scan",
                                "%lvl%", scan.getLevel() + ""
                        ));
                        // This is the last of the four purchase branches. Slot 36, next, sends the
                        // player back to the main GUI through the vhack command.
                        hacker.refreshUpgradesInventory();
                    } else p.sendMessage(VHack.getInstance().message.getMessage(
                            "messages.upgrades.no-money"
                    ));

                    //Back
                } else if(e.getSlot() == 36) p.performCommand("vhack");
            }
        }
    }
}
