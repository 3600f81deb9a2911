package eu.ixvivia.vhack.utils.objects;

import eu.ixvivia.vhack.ConfigLoader;
import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.commands.gui.UpgradesGUI;
import eu.ixvivia.vhack.utils.math.SuccessPercent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Hacker type object.
 *
 */
public class Hacker {

	private FileConfiguration users = ConfigLoader.getUsersFile();
	private File usersFile = ConfigLoader.usersFile;
	private ConfigLoader config = new ConfigLoader();
	private Player p;
	private OfflinePlayer op;
	private String uuid;
	// Kept by UUID, so a new Hacker for the same player finds the target that the attack GUI chose.
	private static final Map<String, Hacker> targets = new HashMap<>();
	
	private long money;
	private long rep;
	private int packages;
	
	private Firewall firewall;
	private SDK sdk;
	private Spoofing spoofing;
	private Scan scan;
	
	/**
	 * Online form; sendMessage, refreshUpgradesInventory and attack use the Player, so they need
	 * this constructor.
	 */
	public Hacker(Player p) {
		this.p = p;
		uuid = p.getUniqueId().toString();
		loadStats();
	}
	
	/**
	 * Offline form leaves the Player null; toString then falls back to the offline player's name.
	 */
	public Hacker(OfflinePlayer op) {
		this.op = op;
		uuid = op.getUniqueId().toString();
		loadStats();
	}
	
	/**
	 * Load hacker database stats.
	 */
	public void loadStats(){
		money = getMoney();
		rep = getRep();
		packages = getPackages();
	}
	
	public void sendMessage(String message){
		p.sendMessage(message.replaceAll("&","§"));
	}
	
	@Override
	public String toString(){
		return p != null ? p.getName() : op.getName();
	}
	
	public Player getPlayer(){
		return p;
	}
	
	public OfflinePlayer getOfflinePlayer() {
		return op;
	}
	
	public String getUUID(){
		return uuid;
	}
	
	/**
	 * Set hacker money.
	 * @param money
	 */
	public void setMoney(long money){
		users.set(uuid + ".money", money);
		config.saveConfig(usersFile, users);
	}
	
	public long getMoney(){
		return users.getLong(uuid + ".money");
	}
	
	/**
	 * Set hacker reputation.
	 * @param rep
	 */
	public void setRep(long rep){
		users.set(uuid + ".rep", rep);
		config.saveConfig(usersFile, users);
	}
	
	public long getRep(){
		return users.getLong(uuid + ".rep");
	}
	
	/**
	 * Set user package number.
	 * @param packages
	 */
	public void setPackages(int packages){
		users.set(uuid + ".packages", packages);
		config.saveConfig(usersFile, users);
	}
	
	public int getPackages(){
		return users.getInt(uuid + ".packages");
	}
	
	/**
	 * Get the hacker firewall
	 */
	public Firewall getFirewall(){
		return new Firewall(this);
	}
	
	/**
	 * Get the hacker SDK
	 */
	public SDK getSdk(){
		return new SDK(this);
	}
	
	/**
	 * Get the hacker Spoofing
	 */
	public Spoofing getSpoofing(){
		return new Spoofing(this);
	}
	
	/**
	 * Get the hacker Scan
	 */
	public Scan getScan(){
		return new Scan(this);
	}
	
	/**
	 * Check if the hacker has money to spend.
	 * @param upgrade
	 * @return false if not, true if yes
	 */
	public <T extends Component> boolean hasFounds(T upgrade){
		if(getMoney() >= upgrade.getCost())
			return true;
		return false;
	}
	
	/**
	 * Check if the hacker has money to buy packages.
	 * @param packageManager
	 * @return false if not, true if yes
	 */
	public boolean hasFounds(PackageManager packageManager){
		if(getMoney() >= packageManager.getCost())
			return true;
		return false;
	}
	
	/**
	 * Refresh hacker upgrades inventory after a transaction.
	 */
	public void refreshUpgradesInventory(){
		UpgradesGUI gui = new UpgradesGUI(p);
		gui.openInventory();
	}
	
	public PackageManager getPackageManager(){
		return new PackageManager(this);
	}
	
	public Hacker getTarget(){
		return targets.get(uuid);
	}
	
	public void setTarget(Hacker target){
		targets.put(uuid, target);
	}

	/**
	 * Attack a target
	 * @return Outcome. True = success; false = fail.
	 */
	public boolean attack() {
		// Money, rep, packages and messages go to this hacker and the target its attack GUI chose.
		Hacker target = getTarget();
		FileConfiguration cnf = VHack.getInstance().getConfig();
		/* TARGET IS ONLINE */
		if(target.getPlayer().isOnline()){
			
			// The same amount is added to one side's reputation and taken from the other.
			final int REP = new Random().nextInt(100) + 1; //1 to 100
			final double STEAL_PERCENT = cnf.getDouble("money-steal-percent");
			// The amount is the balance divided by money-steal-percent, e.g. 1000 / 10 = 100. When
			// the quotient is zero or less, the setting's integer part is used instead.
			final long MONEY = (long) (target.getMoney() / STEAL_PERCENT<= 0 ? (int) STEAL_PERCENT : target.getMoney() / STEAL_PERCENT);
			final long BAD_MONEY = (long) (getMoney() / STEAL_PERCENT <= 0 ? (int) STEAL_PERCENT : getMoney() / STEAL_PERCENT);
			final int SUCCESS_PERCENT = new SuccessPercent(this, target).calcPercentage();
			final int PACKAGE_PERCENT = cnf.getInt("package-percentage");
			// random runs 0 to 10 and is scaled by 10. At a 50 percent chance, values 0 to 5 win:
			// 6 of 11 outcomes.
			int random = new Random().nextInt(11);
			// A package drops when this 1 to 100 roll is at most package-percentage.
			int randomPackage = new Random().nextInt(100) + 1;
			/* SUCCESS */
			if((random * 10) <= SUCCESS_PERCENT){
				//Hacker-side actions
				setMoney(getMoney() + MONEY);
				target.setMoney(target.getMoney() - MONEY);
				setRep(getRep() + REP);
				target.setRep(target.getRep() - REP);
				//Hacker-side messages
				getPlayer().sendTitle(VHack.getInstance().message.getMessage("messages.attack.success.sender.title"), "");
				sendMessage(" ");
				sendMessage(VHack.getInstance().message.getMessage("messages.attack.success.sender.messages.1"));
				sendMessage(VHack.getInstance().message.getMessage("messages.attack.success.sender.messages.2", "%money%", "" + MONEY));
				sendMessage(VHack.getInstance().message.getMessage("messages.attack.success.sender.messages.3", "%rep%", "" + REP));
				if(randomPackage <= PACKAGE_PERCENT){
					setPackages(getPackages() + 1);
					sendMessage(VHack.getInstance().message.getMessage("messages.attack.success.sender.messages.package"));
				}
				sendMessage(" ");
				//Target-side messages
				target.sendMessage(" ");
				target.sendMessage(VHack.getInstance().message.getMessage("messages.attack.success.target.messages.1", "%player%", getPlayer().getName()));
				target.sendMessage(VHack.getInstance().message.getMessage("messages.attack.success.target.messages.2", "%money%", "" + MONEY));
				target.sendMessage(VHack.getInstance().message.getMessage("messages.attack.success.target.messages.3", "%rep%", "" + REP));
				target.sendMessage(" ");
				// The target's balance is raised back to zero after the subtraction and messages.
				if(target.getMoney() < 0)
					target.setMoney(0);
				return true;
			}else{ //FAIL
				//Hacker-side actions
				setMoney(getMoney() - BAD_MONEY);
				target.setMoney(target.getMoney() + BAD_MONEY);
				setRep(getRep() - REP);
				target.setRep(target.getRep() + REP);
				//Hacker-side messages
				getPlayer().sendTitle(VHack.getInstance().message.getMessage("messages.attack.fail.sender.title"), "");
				sendMessage(" ");
				sendMessage(VHack.getInstance().message.getMessage("messages.attack.fail.sender.messages.1"));
				sendMessage(VHack.getInstance().message.getMessage("messages.attack.fail.sender.messages.2", "%money%", "" + BAD_MONEY));
				sendMessage(VHack.getInstance().message.getMessage("messages.attack.fail.sender.messages.3", "%rep%", "" + REP));
				sendMessage(" ");
				//Target-side messages
				target.sendMessage(" ");
				target.sendMessage(VHack.getInstance().message.getMessage("messages.attack.fail.target.messages.1", "%player%", getPlayer().getName()));
				target.sendMessage(VHack.getInstance().message.getMessage("messages.attack.fail.target.messages.2", "%money%", "" + BAD_MONEY));
				target.sendMessage(VHack.getInstance().message.getMessage("messages.attack.fail.target.messages.3", "%rep%", "" + REP));
				target.sendMessage(" ");
				// The attacker's balance is raised back to zero after the penalty and messages.
				if(getMoney() < 0)
					setMoney(0);
				return false;
			}
		}else{ //TARGET IS OFFLINE
			getPlayer().closeInventory();
			sendMessage(VHack.getInstance().message.getMessage("messages.attacking.not-online", "%target%", target.getPlayer().getName()));
		}
		return false;
	}
	
}
