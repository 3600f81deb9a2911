/*
 * Drives the inventory GUIs through the test server's console and checks the slots each one
 * prints, what clicks do, and the values written to users.yml. Main GUI buttons open the attack,
 * upgrades, ranking and guide pages, right clicks buy packages, opening a package applies a random
 * reward, and an attack moves money and reputation between two players. Random outcomes are
 * repeated, and each round's messages are compared with the stored stats.
 */
package eu.ixvivia.vhack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The main, package, upgrades and attack GUIs. */
class GuiTest extends ServerTest {

	@BeforeEach
	void startWithAlice() throws Exception {
		start("Alice");
	}

	@Test
	void mainGuiShowsThePlayersStatsAndTheConsoleAnError() {
		hacker("Alice").setPackages(2);
		String shown = run("Alice /vhack");
		// Each open GUI prints its title, then one line per item: the slot, name and amount, with
		// lore parts after bars.
		assertTrue(shown.startsWith("Alice sees §8vHack - Alice\n  10: §cAttack x1 | §7Hack a random player\n"
				+ "  13: §bUpgrades x1 | §7Improve your components\n  16: §6Ranking x1 | §7The best hackers\n"
				+ "  37: §eGuide x1 | §7The game rules\n"));
		assertTrue(shown.endsWith("  41: §dPackages x2 | §7Click to open one | §7Right click to buy one for 2000$\n"
				+ "  42: §aReputation: 0 x1\n  43: §aMoney: 5000$ x1\n"));
		assertEquals("§cOnly players can use this command.\n", run("/vhack"));
	}

	@Test
	void mainGuiButtonsOpenTheirPagesAndClicksAreCancelled() {
		run("join Bob");
		// Each button is clicked with the main GUI freshly opened, because the previous click
		// replaced it.
		assertTrue(run("Alice /vhack", "Alice click 10").contains("Alice sees §8Attack - Alice\n"));
		assertTrue(run("Alice /vhack", "Alice click 13").contains("Alice sees §8Upgrades - Alice\n"));
		assertTrue(run("Alice /vhack", "Alice click 16").contains("Alice: §a§lTop hackers\n"));
		assertTrue(run("Alice /vhack", "Alice click 37").contains("Alice: §aGame rules\n"));
		run("Alice /vhack");
		// Nothing is printed and the item stays, so the click on the reputation item was cancelled
		// rather than taken.
		assertEquals("", run("Alice click 42"));
		assertNotNull(openInventory("Alice").getItem(42));
	}

	@Test
	void rightClickOnPackagesBuysOneWithEnoughMoney() {
		// A package costs 2000, so money falls from 5000 to 3000, the count rises to one, and the
		// main GUI reopens showing both.
		assertTrue(run("Alice /vhack", "Alice rightclick 41").endsWith("Alice sees §8vHack - Alice\n"
				+ "  10: §cAttack x1 | §7Hack a random player\n  13: §bUpgrades x1 | §7Improve your components\n"
				+ "  16: §6Ranking x1 | §7The best hackers\n  37: §eGuide x1 | §7The game rules\n"
				+ "  41: §dPackages x1 | §7Click to open one | §7Right click to buy one for 2000$\n"
				+ "  42: §aReputation: 0 x1\n  43: §aMoney: 3000$ x1\n"));
		assertEquals(3000, stat("Alice", "money"));
		assertEquals(1, stat("Alice", "packages"));

		// 1999 is one short of the price, so the purchase is refused and neither stat moves.
		hacker("Alice").setMoney(1999);
		assertEquals("Alice: §cYou don't have enough money.\n", run("Alice rightclick 41"));
		assertEquals(1999, stat("Alice", "money"));
		assertEquals(1, stat("Alice", "packages"));
	}

	@Test
	void openingAPackageSpendsOneAndWritesTheRewardItShows() {
		run("Alice /vhack");
		assertEquals("", run("Alice click 41"));

		Map<String, String> rewards = Map.of("Firewall", "upgrades.firewall", "SDK", "upgrades.sdk",
				"Spoofing", "upgrades.spoofing", "Scan", "upgrades.scan", "Money", "money", "Packages", "packages");
		// Rewards are random, so thirty rounds cover several kinds, and each round gives Alice
		// exactly one package to open.
		for(int i = 0; i < 30; i++) {
			hacker("Alice").setPackages(1);
			Map<String, Long> expected = new HashMap<>();
			for(String stat : rewards.values()) expected.put(stat, stat("Alice", stat));
			// Opening spends the one package, so the expected count starts at 0 before any
			// packages reward is added.
			expected.put("packages", 0L);
			run("Alice /vhack", "Alice click 41");
			Inventory gui = openInventory("Alice");
			assertEquals("§8Package - Alice", gui.getName());
			// Colour codes are stripped, the first word picks the stat, and the number after the
			// plus is added, so a name like SDK +2 raises upgrades.sdk by 2.
			String reward = gui.getItem(13).getItemMeta().getDisplayName().replaceAll("§.", "");
			expected.merge(rewards.get(reward.split(" ")[0]), Long.parseLong(reward.replaceAll(".*\\+(\\d+).*", "$1")), Long::sum);
			expected.forEach((stat, value) -> assertEquals(value, stat("Alice", stat), reward));

			// The package GUI cancels clicks, so the shown reward cannot be taken.
			assertEquals("", run("Alice click 13"));
			assertNotNull(gui.getItem(13));
		}
	}

	@Test
	void upgradesGuiShowsLevelsAndCostsGreyWhenAffordable() {
		// With 800, the 1000 costs are shown in §4 and the 800 costs in §7, so an equal amount
		// counts as affordable.
		hacker("Alice").setMoney(800);
		assertEquals("Alice sees §8Upgrades - Alice\n"
				+ "  11: §cFirewall x1 | §7Level: 1 | §7Cost: §41000$\n  15: §dSDK x1 | §7Level: 1 | §7Cost: §41000$\n"
				+ "  29: §eSpoofing x1 | §7Level: 1 | §7Cost: §7800$\n  33: §aScan x1 | §7Level: 1 | §7Cost: §7800$\n"
				+ "  36: §7Back x1\n  44: §aMoney: 800$ x1\n", run("Alice /vhack upgrades"));
	}

	@Test
	void clickingAnUpgradeBuysItWithEnoughMoney() {
		run("Alice /vhack upgrades");
		String[] components = {"Firewall", "SDK", "Spoofing", "Scan"};
		int[] slots = {11, 15, 29, 33};
		String shown = "";
		for(int i = 0; i < slots.length; i++) {
			shown = run("Alice click " + slots[i]);
			assertTrue(shown.startsWith("Alice: §a" + components[i] + " §7is now level §a2§7.\nAlice sees §8Upgrades - Alice\n"));
			assertEquals(2, stat("Alice", "upgrades." + components[i].toLowerCase()));
		}
		// The four purchases cost 1000 + 1000 + 800 + 800 = 3600, leaving 1400, and Scan at level
		// 2 now costs 1600.
		assertTrue(shown.endsWith("  33: §aScan x1 | §7Level: 2 | §7Cost: §41600$\n  36: §7Back x1\n  44: §aMoney: 1400$ x1\n"));
		assertEquals(1400, stat("Alice", "money"));

		// The next firewall level costs more than the 1400 left, so the refusal leaves both money
		// and level unchanged.
		assertEquals("Alice: §cYou don't have enough money.\n", run("Alice click 11"));
		assertEquals(1400, stat("Alice", "money"));
		assertEquals(2, stat("Alice", "upgrades.firewall"));
		assertTrue(run("Alice click 36").startsWith("Alice sees §8vHack - Alice\n"));
	}

	@Test
	void attackGuiShowsAnotherOnlinePlayer() {
		assertEquals("Alice: §cThere is no other player online to attack.\n", run("Alice /vhack attack"));
		run("join Bob");
		String shown = run("Alice /vhack attack");
		// Bob is the only possible target, and at equal starting levels the success rate reads
		// 50%.
		assertTrue(shown.startsWith("Alice sees §8Attack - Alice\n  10: §cBob x1 (head of Bob)\n  12: §7Firewall: §c1 x1\n"));
		assertTrue(shown.endsWith("  16: §7Money: §e5000$ x1\n  33: §7Main menu x1\n  34: §eAnother target x1\n"
				+ "  35: §cStart the attack x1 | §aSuccess rate: 50%\n"));
	}

	@Test
	void anAttackMovesMoneyAndReputationAsItsMessagesSay() {
		run("join Bob");
		for(int i = 0; i < 40; i++) {
			long aliceMoney = stat("Alice", "money"), bobMoney = stat("Bob", "money");
			long aliceRep = stat("Alice", "rep"), bobRep = stat("Bob", "rep"), packages = stat("Alice", "packages");
			// Every other time, Bob opens his own attack GUI before Alice attacks.
			String shown = run("Alice /vhack attack", i % 2 == 0 ? "Bob /vhack" : "Bob /vhack attack", "Alice click 35");
			// The title sent to Alice tells success from failure.
			boolean success = shown.contains("Alice [title]: §aAccess granted");
			// A tenth of the loser's money moves, Bob's on success and Alice's on failure, so Bob
			// with 5000 loses 500; sign gives the direction.
			long sign = success ? 1 : -1, money = (success ? bobMoney : aliceMoney) / 10;
			// (?s) lets .* span lines, so the reputation amount is read from whichever line
			// reports it.
			long rep = Long.parseLong(shown.replaceAll("(?s).*Alice: §7Reputation \\w+: §.(\\d+)\n.*", "$1"));
			assertEquals(aliceMoney + sign * money, stat("Alice", "money"));
			assertEquals(bobMoney - sign * money, stat("Bob", "money"));
			assertEquals(aliceRep + sign * rep, stat("Alice", "rep"));
			assertEquals(bobRep - sign * rep, stat("Bob", "rep"));
			assertTrue(shown.contains(success ? "Bob: §cAlice hacked you!\nBob: §7Money lost: §c" + money + "\n"
					: "Bob: §aAlice tried to hack you and failed!\nBob: §7Money gained: §a" + money + "\n"));
			assertEquals(packages + (shown.contains("Alice: §7You found a §dpackage§7!") ? 1 : 0), stat("Alice", "packages"));
		}
	}

	@Test
	void attackGuiButtonsAndATargetWhoLeft() {
		run("join Bob", "Alice /vhack attack");
		assertTrue(run("Alice click 34").contains("Alice sees §8Attack - Alice\n"));
		assertTrue(run("Alice click 33").contains("Alice sees §8vHack - Alice\n"));
		run("Alice /vhack attack", "quit Bob");
		// Bob quit while Alice's attack GUI still named him, so starting the attack closes the
		// GUI, reports him offline and leaves her money at 5000.
		assertEquals("Alice closed §8Attack - Alice\nAlice: §cThe player §7Bob §cis not online any more.\n", run("Alice click 35"));
		assertEquals(5000, stat("Alice", "money"));
	}
}
