/*
 * Handles a hacker's reward packages. open spends one stored package, picks one of six reward
 * kinds at random, applies it to the hacker's saved stats and shows an item describing it in a
 * 27-slot inventory. Item building comes from ItemCreator by inheritance, and getCost reads the
 * package price from config.
 */
package eu.ixvivia.vhack.utils.objects;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.ItemCreator;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PackageManager extends ItemCreator{

	private VHack plugin = VHack.getInstance();
	private Hacker hacker;
	
	public PackageManager(Hacker hacker) {
		this.hacker = hacker;
	}
	
	/**
	 * Get the cost of a package.
	 * @return cost
	 */
	public final int getCost(){
		return plugin.getConfig().getInt("package-cost");
	}

	/**
	 * Open a package.
	 */
	public void open() {
		// With no packages nothing happens and no inventory opens; the count is lowered before the
		// reward is rolled, so a package reward adds to the reduced total.
		if(hacker.getPackages() > 0){
			hacker.setPackages(hacker.getPackages() - 1);
			Inventory inv = Bukkit.createInventory(null, 27, VHack.getInstance().getConfig().getString("package-gui.title")
					.replaceAll("&", "§").replace("%player%", hacker.getPlayer().getName()));
			// nextInt(6) yields 0 to 5, one value for each case in getResult.
			int random = new Random().nextInt(6);
			// Slot 13 is the centre of the three 9-slot rows.
			inv.setItem(13, getResult(random));
			hacker.getPlayer().openInventory(inv);
		}
	}
	
	/**
	 * Return an item from the package results.
	 * @param index
	 * @return item
	 */
	private ItemStack getResult(int index){		
		Random random = new Random();
		// All three amounts are rolled on each call; upgrade and packages run from 1 to the
		// configured max, and money runs from 0 to max minus 1. A max of 5 gives 1-5 for upgrades
		// and 0-4 for money.
		int upgrade = random.nextInt(plugin.getConfig().getInt("max-upgrade-on-package")) + 1;
		int money = random.nextInt(plugin.getConfig().getInt("max-money-on-package"));
		int packages = random.nextInt(plugin.getConfig().getInt("max-packages-on-package")) + 1;
		// Each case first writes the reward to the users file, then builds the matching
		// package-gui item with %found% replaced by the amount.
		switch(index){
			case 0:
				// getFirewall returns a new Firewall each time, so the level is read and set
				// through fresh objects backed by the same saved entry.
				hacker.getFirewall().setLevel(hacker.getFirewall().getLevel() + upgrade);
				return getItem("package-gui.firewall", "%found%", "" + upgrade);
			case 1:
				hacker.getSdk().setLevel(hacker.getSdk().getLevel() + upgrade);
				return getItem("package-gui.sdk", "%found%", "" + upgrade);
			case 2:
				hacker.getScan().setLevel(hacker.getScan().getLevel() + upgrade);
				return getItem("package-gui.scan", "%found%", "" + upgrade);
			case 3:
				hacker.getSpoofing().setLevel(hacker.getSpoofing().getLevel() + upgrade);
				return getItem("package-gui.spoofing", "%found%", "" + upgrade);
			case 4:
				hacker.setMoney(hacker.getMoney() + money);
				return getItem("package-gui.money", "%found%", money + "" + VHack.getInstance().MONEY_SYMBOL);
			case 5:
				hacker.setPackages(hacker.getPackages() + packages);
				return getItem("package-gui.package", "%found%", "" + packages);
			default:
				return null;
		}
	}
	
}
