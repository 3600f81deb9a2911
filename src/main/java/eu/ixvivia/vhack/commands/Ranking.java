/*
 * Builds the top-ten reputation list. For each offline player known to the server whose UUID
 * appears in a top-level key of the users file, a Hacker is created and stored under its
 * reputation. The keys are then sorted from high to low and formatted with
 * messages.ranking.format. The collections are instance fields, so each Ranking starts empty.
 */
package eu.ixvivia.vhack.commands;

import eu.ixvivia.vhack.ConfigLoader;
import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.exceptions.CommandException;
import eu.ixvivia.vhack.utils.objects.Hacker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class Ranking {

	private CommandSender sender;

	public Ranking(CommandSender sender) {
		this.sender = sender;
	}

	HashMap<Double, Hacker> reps = new HashMap<Double, Hacker>();
	ArrayList<Double> values = new ArrayList<Double>();
	@SuppressWarnings("unused")
	private ArrayList<Hacker> hackersAdded = new ArrayList<Hacker>();
	FileConfiguration users = ConfigLoader.getUsersFile();

	/**
	 * Get top hackers
	 * @return list of the top hackers
	 * @throws CommandException 
	 */
	public ArrayList<String> getTop() throws CommandException {
		if(sender.hasPermission("vhack.player.top")) {
			ArrayList<String> top = new ArrayList<String>();

			for(OfflinePlayer p : Bukkit.getOfflinePlayers()) {
				for(String key : users.getKeys(false)) {
					if(key.contains(p.getUniqueId().toString()) && !key.contains(".")) {
						Hacker hacker = new Hacker(p);
						// Random offset keeps equal reputations from colliding as map keys
						double random = Math.random();
						reps.put(hacker.getRep() + random, hacker);
						// The same offset value goes into values, so it can look the hacker up in
						// reps after sorting; two players at rep 5, for example, become 5.37 and
						// 5.81, and both are kept.
						values.add(hacker.getRep() + random);
					}
				}
			}

			Collections.sort(values);
			// Sorting ascending and then reversing puts the highest value first.
			Collections.reverse(values);

			int size = values.size() > 10 ? 10 : values.size();
			for(int i = 0; i < size; i++) {
				double currentValue = values.get(i);
				Hacker current = reps.get(currentValue);
				top.add(VHack.getInstance().message.getMessage("messages.ranking.format", "%pos%", (i + 1) + "", "%player%", current + "", "%rep%", current.getRep() + ""));
			}

			return top;
		} else throw new CommandException(1);
	}

}
