/*
 * Dispatches /vhack subcommands to the matching command or GUI class, checking them in order: no
 * arguments, upgrades, attack, top, player, help, and otherwise an invalid-arguments message. Any
 * CommandException thrown by a handler is caught, and its message is sent to the sender.
 */
package eu.ixvivia.vhack.commands;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.commands.gui.MainGUI;
import eu.ixvivia.vhack.utils.exceptions.CommandException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * 
 * Main command
 *
 */
public class MainCommand implements CommandExecutor {

	private VHack plugin = VHack.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("vhack")) {
			try {
				if(args.length == 0) {
					new MainGUI(sender).openGui();
				} else if (args.length >= 1 && args[0].equalsIgnoreCase("upgrades")) {
					new UpgradeCommand(sender).openGui();
				} else if (args.length == 1 && args[0].equalsIgnoreCase("attack")) {
					new Attack(sender).initialAttack();
				} else if (args.length >= 1 && args[0].equalsIgnoreCase("top")) {
					sender.sendMessage(plugin.message.getMessage("messages.ranking.1"));
					sender.sendMessage(plugin.message.getMessage("messages.ranking.2"));

					for(String ln : new Ranking(sender).getTop()) {
						sender.sendMessage(ln);
					}
				} else if (args.length == 2 && args[0].equalsIgnoreCase("player")) {
					new PlayerCommand(sender, args).sendInformations();
				} else if (args.length >= 1 && args[0].equalsIgnoreCase("help")) {
					// A bare /vhack help and /vhack help 2 both show page 2, the rules; help with
					// any other second argument shows page 1.
					if(args.length == 1 || (args.length == 2 && args[1].equals("2"))) new Help(sender).sendHelp(2);
					else new Help(sender).sendHelp(1);

				} else sender.sendMessage(plugin.message.getMessage("messages.errors.invalid-args"));
			} catch(CommandException e) {
				sender.sendMessage(e.getMessage());
			}
			// True for any vhack call, even a failed one, so Bukkit prints no usage text.
			return true;
		}
		return false;
	}

}
