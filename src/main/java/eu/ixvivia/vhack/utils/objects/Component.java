/*
 * Stores one upgrade level per hacker in the users file under uuid.upgrades.name and derives an
 * upgrade cost from it. The cost is cached in a field, computed on construction and recomputed
 * after setLevel saves, so getCost reflects the latest of these.
 */
package eu.ixvivia.vhack.utils.objects;

import eu.ixvivia.vhack.ConfigLoader;
import eu.ixvivia.vhack.VHack;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Hacker module/component creator.
 *
 */
public class Component {

	/**
	 * Users config and its file, taken when the object is made; setLevel writes through the config
	 * and saves to the file.
	 */
	private FileConfiguration users = ConfigLoader.getUsersFile();
	private File usersFile = ConfigLoader.usersFile;
	private Hacker hacker;
	private String uuid;
	
	private String name;
	private final int INITIAL_COST; //The base cost of the upgrade, multiplied by the level
	
	private int cost;
	
	public Component(String name,int initialCost,Hacker hacker) {
		this.name = name;
		INITIAL_COST = initialCost;
		this.hacker = hacker;
		uuid = hacker.getUUID();
		initializeCost();
	}
	
	public int getLevel(){
		// A missing entry reads as 0, which makes the cost 0.
		return users.getInt(uuid + ".upgrades." + name);
	}
	
	public void setLevel(int level){
		users.set(uuid + ".upgrades." + name, level);
		// The level is saved at once, and then the cached cost is recomputed for it.
		new ConfigLoader().saveConfig(usersFile, users);
		initializeCost();
	}
	
	/**
	 * Get the cost of the upgrade
	 */
	public int getCost(){
		return cost;
	}
	
	private void initializeCost(){
		// Cost is the initial cost times the level, divided by the component's cost-modifiers
		// value; initial 100, level 3 and modifier 1.5 give 300 / 1.5 = 200. Any other name keeps
		// the undivided cost.
		this.cost = INITIAL_COST * getLevel();
		VHack plugin = VHack.getInstance();
		if(name.equals("firewall"))
			this.cost = (int) (this.cost / plugin.getConfig().getDouble("cost-modifiers.firewall"));
		else if(name.equals("sdk"))
			this.cost = (int) (this.cost / plugin.getConfig().getDouble("cost-modifiers.sdk"));
		else if(name.equals("spoofing"))
			this.cost = (int) (this.cost / plugin.getConfig().getDouble("cost-modifiers.spoofing"));
		else if(name.equals("scan"))
			this.cost = (int) (this.cost / plugin.getConfig().getDouble("cost-modifiers.scan"));
	}
	
}
