/*
 * Opens the 54-slot main menu for a player sender holding vhack.player.opengui. It shows fixed
 * navigation items and the sender's package, reputation and money figures, read from a Hacker
 * built for them. Non-players get CommandException(0), and a missing permission gives
 * CommandException(1).
 */
package eu.ixvivia.vhack.commands.gui;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.ItemCreator;
import eu.ixvivia.vhack.utils.exceptions.CommandException;
import eu.ixvivia.vhack.utils.objects.Hacker;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MainGUI extends ItemCreator {

	private CommandSender sender;
	private Inventory inv;

	public MainGUI(CommandSender sender) {
		this.sender = sender;
	}


	/* Open GUI */
	public void openGui() throws CommandException {
		if(sender instanceof Player) {
			if(sender.hasPermission("vhack.player.opengui")) {
				Player p = (Player) sender;
				setItems();
				p.openInventory(inv);
			} else throw new CommandException(1);
		} else throw new CommandException(0);
	}


	/* Set items */
	private void setItems() {
		// Relies on openGui having checked that the sender is a player, because setItems casts it
		// below; inv is created here, so getInventory returns null until then.
		inv = Bukkit.createInventory(null, 6*9, VHack.getInstance().getConfig().getString("main-gui.title").replaceAll("&", "§").replace("%player%", sender.getName()));
		Hacker hacker = new Hacker((Player)sender);

		inv.setItem(10, getItem("main-gui.attack"));
		inv.setItem(13, getItem("main-gui.upgrades"));
		inv.setItem(16, getItem("main-gui.ranking"));
		inv.setItem(37, getItem("main-gui.guide"));

		// The package count is passed as the first argument, and the cost shown is the package
		// manager's cost plus the money symbol.
		inv.setItem(41, getItemWithAmount(hacker.getPackages(), "main-gui.packages", "%cost%", hacker.getPackageManager().getCost() + VHack.getInstance().MONEY_SYMBOL));
		inv.setItem(42, getItem("main-gui.reputation", "%rep%", hacker.getRep() + ""));
		inv.setItem(43, getItem("main-gui.money", "%money%", hacker.getMoney() + VHack.getInstance().MONEY_SYMBOL));
	}

	/* Get inventory */
	public Inventory getInventory() {
		return inv;
	}

}
