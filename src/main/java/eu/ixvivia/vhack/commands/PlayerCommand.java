/*
 * Admin command that prints a stored player's profile. It resolves the name in args[1] to an
 * online player, then to an offline one, and checks that their UUID is a top-level key of the
 * users file. It then sends the name, UUID, online and op state, money, reputation, packages and
 * the four upgrade levels, read through Hacker. Without vhack.admin.player it throws
 * CommandException(1).
 */
package eu.ixvivia.vhack.commands;

import eu.ixvivia.vhack.ConfigLoader;
import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.exceptions.CommandException;
import eu.ixvivia.vhack.utils.objects.Hacker;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/*
 *
 * Player (admin cmd)
 *
 */
public class PlayerCommand {

	private CommandSender sender;
	private String[] args;

	public PlayerCommand(CommandSender sender, String[] args) {
		this.sender = sender;
		this.args = args;
	}


	/**
	 * Sends the stored information about a registered player
	 * @throws CommandException
	 */
	public void sendInformations() throws CommandException {
		if(sender.hasPermission("vhack.admin.player")) {
			ConfigLoader.getUsersFile();

			// The online lookup comes first; only when it yields null is the name looked up as an
			// offline player.
			OfflinePlayer p = Bukkit.getPlayer(args[1]);
			if(p == null) p = Bukkit.getOfflinePlayer(args[1]);
			if(p != null && contains(p)) {
				Hacker hacker = new Hacker(p);
				String[] messages = {"§aName: §7" + p.getName(),
						"§aUUID: §7" + p.getUniqueId(),
						"§aOnline: " + (p.isOnline() ? "§atrue" : "§cfalse"),
						"§aOP: " + (p.isOp() ? "§atrue" : "§cfalse"),
						"§aMoney: §7" + hacker.getMoney(),
						"§aREP: §7" + hacker.getRep(),
						"§aPackages: §7" + hacker.getPackages(),
						"§aFirewall: §7" + hacker.getFirewall().getLevel(),
						"§aSDK: §7" + hacker.getSdk().getLevel(),
						"§aSpoofing: §7" + hacker.getSpoofing().getLevel(),
						"§aScan: §7" + hacker.getScan().getLevel()};

				for(String ln : messages) {
					sender.sendMessage(ln);
				}
			} else sender.sendMessage(VHack.getInstance().message.getMessage("messages.errors.player-not-registered", "%player%", args[1]));
		} else throw new CommandException(1);
	}

	/**
	 * True when some top-level key of the users file equals the player's UUID string; nested keys
	 * are not visited, since getKeys(false) is used.
	 */
	private boolean contains(OfflinePlayer p) {
		for(String ln : ConfigLoader.getUsersFile().getKeys(false)) {
			if(ln.equals(p.getUniqueId() + "")) return true;
		}
		return false;
	}

}
