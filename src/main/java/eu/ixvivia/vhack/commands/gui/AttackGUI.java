/*
 * Builds and shows the 36-slot attack screen for an attacker and a target. It computes an
 * anonymity percentage from both Hackers and shows each target stat only when that percentage is
 * at or below the stat's own threshold. It then fills fixed slots with items read from attack-gui
 * config paths. openInventory runs setItems first, since inv is only created there.
 */
package eu.ixvivia.vhack.commands.gui;

import eu.ixvivia.vhack.VHack;
import eu.ixvivia.vhack.utils.ItemCreator;
import eu.ixvivia.vhack.utils.math.AnonymousPercent;
import eu.ixvivia.vhack.utils.math.SuccessPercent;
import eu.ixvivia.vhack.utils.objects.Hacker;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class AttackGUI extends ItemCreator {

	/**
	 * Static, so all AttackGUI instances share one attacker and each new instance replaces it.
	 */
	public static Hacker p;
	private Hacker target;
	private Inventory inv;

	public AttackGUI(Hacker p, Hacker target) {
		AttackGUI.p = p;
		this.target = target;
		p.setTarget(target);
	}

	/* Open inventory */
	public void openInventory() {
		setItems();
		p.getPlayer().openInventory(inv);
	}

	/* Set items */
	public void setItems() {
		FileConfiguration cnf = VHack.getInstance().getConfig();

		inv = Bukkit.createInventory(null, 4*9, cnf.getString("attack-gui.title").replaceAll("&", "§").replace("%player%", p.getPlayer().getName()));

		int anonymousPercent = new AnonymousPercent(p, target).calcPercentage();

		// Text shown in place of hidden values
		final String anonymous = cnf.getString("attack-gui.anonymous").replaceAll("&", "§");

		// Higher anonymity hides more: at most 30 shows the name and skin, 40 the firewall and
		// money, 60 the SDK, 70 the spoofing level and success rate, and 80 the scan level. At 65,
		// for example, only spoofing, scan and the rate are visible.
		final String skullName = anonymousPercent <= 30 ? "§" + cnf.getString("attack-gui.skull.color") + target.getPlayer().getName() : anonymous;
		final String firewallName = anonymousPercent <= 40 ? "§c" + target.getFirewall().getLevel() : anonymous;
		final String sdkName = anonymousPercent <= 60 ? "§d" + target.getSdk().getLevel() : anonymous;
		final String scanName = anonymousPercent <= 80 ? "§a" + target.getScan().getLevel() : anonymous;
		final String spoofingName = anonymousPercent <= 70 ? "§e" + target.getSpoofing().getLevel() : anonymous;
		final String moneyName = anonymousPercent <= 40 ? "§e" + target.getMoney() + VHack.getInstance().MONEY_SYMBOL : anonymous;

		final String rateName = "§aSuccess rate: " + (anonymousPercent <= 70 ? new SuccessPercent(p, target).calcPercentage() + "%" : anonymous);

		// Durability 3 of the legacy skull item is the player head. Its owner is set only when the
		// name is revealed, so a hidden target shows a default head.
		ItemStack skull = getItem(Material.SKULL_ITEM, 3, skullName, "");
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		if(anonymousPercent <= 30) meta.setOwner(target.getPlayer().getName());
		skull.setItemMeta(meta);

		// Set items from config
		inv.setItem(10, skull);
		inv.setItem(12, getItem("attack-gui.firewall", "%lvl%", firewallName));
		inv.setItem(13, getItem("attack-gui.sdk", "%lvl%", sdkName));
		inv.setItem(14, getItem("attack-gui.spoofing", "%lvl%", spoofingName));
		inv.setItem(15, getItem("attack-gui.scan", "%lvl%", scanName));
		inv.setItem(16, getItem("attack-gui.money", "%money%", moneyName));

		inv.setItem(33, getItem("attack-gui.close"));
		inv.setItem(34, getItem("attack-gui.change"));
		inv.setItem(35, getItem("attack-gui.start", "%rate%", rateName));
	}

}
