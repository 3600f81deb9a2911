/*
 * Opens the upgrades inventory for a player sender holding vhack.player.upgrades; a non-player
 * sender gets CommandException(0) and a missing permission CommandException(1).
 */
package eu.ixvivia.vhack.commands;

import eu.ixvivia.vhack.commands.gui.UpgradesGUI;
import eu.ixvivia.vhack.utils.exceptions.CommandException;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UpgradeCommand {

	private CommandSender sender;

	public UpgradeCommand(CommandSender sender) {
		this.sender = sender;
	}

	/* Open GUI */
	public void openGui() throws CommandException {
		if(sender instanceof Player) {
			if(sender.hasPermission("vhack.player.upgrades")) {
				Player p = (Player) sender;
				// UpgradesGUI builds its items before opening.
				new UpgradesGUI(p).openInventory();
			} else throw new CommandException(1);
		} else throw new CommandException(0);
	}

}
