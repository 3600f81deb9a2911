/*
 * Sends one of two help pages. Index 1 sends a fixed list of commands, and any other index sends
 * the configured rule lines from messages.help after their placeholders are filled. The permission
 * checked is vhack.player.help plus the index, so each page has its own node.
 */
package eu.ixvivia.vhack.commands;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.exceptions.CommandException;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Help {

	private CommandSender sender;

	public Help(CommandSender sender) {
		this.sender = sender;
	}


	public void sendHelp(int index) throws CommandException {
		String[] cmds = {"§avHack " + VHack.getInstance().getDescription().getVersion() + " §7by §aExampleDev", "§7Powered by §aExampleHost.example", " ",
				"§aCommands:",
				"§a/vhack §7- Open the main GUI",
				"§a/vhack upgrades §7- Open the upgrades GUI",
				"§a/vhack attack §7- Open the attack GUI",
				"§a/vhack top §7- View top hackers on the server",
				"§7Use §a/vhack help 2 §7 to view game rules"};


		List<String> rules = new ArrayList<String>();
		// Each rule has & turned into the § colour prefix, %percent% replaced by
		// package-percentage, and %cost% replaced by package-cost followed by the money symbol, so
		// a cost of 50 becomes "50" plus the symbol.
		for(String rule : VHack.getInstance().getConfig().getStringList("messages.help")) {
			rules.add(rule
					.replaceAll("&", "§")
					.replace("%percent%", ""+VHack.getInstance().getConfig().getInt("package-percentage"))
					.replace("%cost%", ""+VHack.getInstance().getConfig().getInt("package-cost")+VHack.getInstance().MONEY_SYMBOL));
		}

		if(sender.hasPermission("vhack.player.help." + index)) {
			if(index == 1) {
				for(String msg : cmds) {
					sender.sendMessage(msg);
				}
			} else {
				for(String msg : rules) {
					sender.sendMessage(msg);
				}
			}
		} else throw new CommandException(1);
	}

}
