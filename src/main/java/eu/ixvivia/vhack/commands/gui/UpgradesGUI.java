/*
 * Shows the 45-slot upgrades screen for a player. Each of the four upgrades shows its current
 * level and cost from a Hacker, alongside a back item and the player's money. setItems must run
 * before the inventory is opened, as it creates inv.
 */
package eu.ixvivia.vhack.commands.gui;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.ItemCreator;
import eu.ixvivia.vhack.utils.objects.Hacker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class UpgradesGUI extends ItemCreator {

	private Inventory inv;
	private Player p;
	
	public UpgradesGUI(Player p) {
		this.p = p;
	}
	
	
	/* Open inventory */
	public void openInventory() {
		setItems();
		p.openInventory(inv);
	}
	
	/* Set items */
	public void setItems() {
		/*GUI SETUP*/
		inv = Bukkit.createInventory(null, 5*9, VHack.getInstance().getConfig().getString("upgrades-gui.title").replaceAll("&", "§").replace("%player%", p.getName()));
		
		/*SET ITEMS*/
		Hacker hacker = new Hacker(p);
		
		inv.setItem(11, getItem("upgrades-gui.firewall", "%lvl%", hacker.getFirewall().getLevel()+"", "%cost%", cost(hacker.getFirewall().getCost())));
		inv.setItem(15, getItem("upgrades-gui.sdk", "%lvl%", hacker.getSdk().getLevel()+"", "%cost%", cost(hacker.getSdk().getCost())));
		inv.setItem(29, getItem("upgrades-gui.spoofing", "%lvl%", hacker.getSpoofing().getLevel()+"", "%cost%", cost(hacker.getSpoofing().getCost())));
		inv.setItem(33, getItem("upgrades-gui.scan", "%lvl%", hacker.getScan().getLevel() + "", "%cost%", cost(hacker.getScan().getCost())));
		inv.setItem(36, getItem("upgrades-gui.back"));
		inv.setItem(44, getItem("upgrades-gui.money", "%money%", hacker.getMoney() + "" + VHack.getInstance().MONEY_SYMBOL));
	}
	
	
	/**
	 * Colours the cost red when it exceeds current money and grey otherwise, so a cost of 500 with
	 * 300 money gives §4500 plus the symbol, while an equal amount stays grey. A fresh Hacker is
	 * built on each call to read the money.
	 */
	private String cost(int cost) {
		String color = "§7";
		if(cost > new Hacker(p).getMoney()) color = "§4";
		
		return color + cost + VHack.getInstance().MONEY_SYMBOL;
	}

}
