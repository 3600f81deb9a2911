/*
 * Handles the attack subcommand for a player. After checking that the sender is a player with the
 * attack permission, it picks a random other online player, wraps both in Hacker objects linked by
 * setTarget, and opens AttackGUI for them. A non-player sender raises CommandException(0) and a
 * missing permission raises CommandException(1).
 */
package eu.ixvivia.vhack.commands;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.commands.gui.AttackGUI;
import eu.ixvivia.vhack.utils.exceptions.CommandException;
import eu.ixvivia.vhack.utils.objects.Hacker;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * Attack command
 *
 */
public class Attack {

	private CommandSender sender;

	public Attack(CommandSender sender) {
		this.sender = sender;
	}

	/**
	 * Attack initial method
	 * @throws CommandException
	 */
	public void initialAttack() throws CommandException {
		if(sender instanceof Player) {
			if(sender.hasPermission("vhack.player.attack")) {
				Player p = (Player) sender;
				p.closeInventory();

				// With only one online player the sender is alone, so there is no possible target
				// and the search loop below would never end.
				if(Bukkit.getOnlinePlayers().size() == 1) {
					p.sendMessage(VHack.getInstance().message.getMessage("messages.attacking.no-players"));
					return;
				}

				Player target = (Player)Bukkit.getOnlinePlayers().toArray()[new Random().nextInt(Bukkit.getOnlinePlayers().size())];

				// Search for random target
				while(target.getName().equals(p.getName())) {
					target = (Player)Bukkit.getOnlinePlayers().toArray()[new Random().nextInt(Bukkit.getOnlinePlayers().size())];
				}

				Hacker hacker = new Hacker(p);
				Hacker targetHacker = new Hacker(target);
				hacker.setTarget(targetHacker);

				new AttackGUI(hacker, targetHacker).openInventory();
			} else throw new CommandException(1);
		} else throw new CommandException(0);
	}

}
