/*
 * Checks the formulas under attacks and upgrades, with Alice and Bob online and a config that sets
 * only the firewall cost modifier. It covers success and anonymity percents from level gaps,
 * component costs, which attack GUI values are hidden at each anonymity, and placeholder filling.
 */
package eu.ixvivia.vhack;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.ixvivia.vhack.utils.ItemCreator;
import eu.ixvivia.vhack.utils.Message;
import eu.ixvivia.vhack.utils.math.AnonymousPercent;
import eu.ixvivia.vhack.utils.math.SuccessPercent;

import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules that the attacks, upgrades and GUIs rest on. */
class RulesTest extends ServerTest {

	@BeforeEach
	void startWithAliceAndBob() throws Exception {
		startWithConfig("cost-modifiers:", "  firewall: 1.5");
		run("join Alice", "join Bob");
	}

	@Test
	void successAndAnonymityPercentsFollowTheLevelGapUpToTheirCaps() {
		// Alice's SDK against Bob's firewall, and Bob's spoofing against Alice's scan: even, ahead, far ahead, behind.
		int[][] cases = {{1, 1, 50, 0}, {4, 1, 80, 30}, {13, 1, 90, 100}, {1, 2, 0, 0}};
		for(int[] c : cases) {
			hacker("Alice").getSdk().setLevel(c[0]);
			hacker("Bob").getFirewall().setLevel(c[1]);
			hacker("Bob").getSpoofing().setLevel(c[0]);
			hacker("Alice").getScan().setLevel(c[1]);
			assertEquals(c[2], new SuccessPercent(hacker("Alice"), hacker("Bob")).calcPercentage());
			assertEquals(c[3], new AnonymousPercent(hacker("Alice"), hacker("Bob")).calcPercentage());
		}
	}

	@Test
	void componentCostIsInitialCostTimesLevelOverItsModifier() {
		hacker("Alice").getFirewall().setLevel(3);
		// Level 3 with modifier 1.5 gives 1000 × 3 / 1.5 = 2000, while spoofing at level 2 costs
		// 800 × 2 = 1600.
		assertEquals(2000, hacker("Alice").getFirewall().getCost());
		hacker("Alice").getSpoofing().setLevel(2);
		assertEquals(1600, hacker("Alice").getSpoofing().getCost());
	}

	@Test
	void attackGuiHidesEachValueAboveItsAnonymityThreshold() {
		// Slot and the anonymity up to which it shows: head, firewall, SDK, spoofing, scan, money, success rate.
		int[][] thresholds = {{10, 30}, {12, 40}, {13, 60}, {14, 70}, {15, 80}, {16, 40}, {35, 70}};
		for(int anonymity = 30; anonymity <= 90; anonymity += 10) {
			// Against Alice's scan of 1 the gap is anonymity / 10, so 30% sets level 4, a gap of
			// 3, as in the cases above.
			hacker("Bob").getSpoofing().setLevel(1 + anonymity / 10);
			run("Alice /vhack attack");
			Inventory gui = openInventory("Alice");
			for(int[] slot : thresholds)
				assertEquals(anonymity > slot[1], gui.getItem(slot[0]).toString().contains("§8???"), anonymity + "% slot " + slot[0]);
			assertEquals(anonymity <= 30, gui.getItem(10).toString().contains("(head of Bob)"));
		}
	}

	@Test
	void itemsAndMessagesFillTheirPlaceholderPairs() {
		ItemCreator items = new ItemCreator();
		assertEquals("§cFirewall x1 | §7Level: 7 | §7Cost: 9$",
				items.getItem("upgrades-gui.firewall", "%lvl%", "7", "%cost%", "9$").toString());
		// A placeholder left without a value stays as written.
		assertEquals("§cFirewall x1 | §7Level: 7 | §7Cost: %cost%",
				items.getItem("upgrades-gui.firewall", "%lvl%", "7", "%cost%").toString());
		assertEquals("§cFirewall x1 | §7Level: %lvl% | §7Cost: %cost%", items.getItem("upgrades-gui.firewall").toString());

		Message message = VHack.getInstance().message;
		assertEquals("§a#1 §7Alice §a5", message.getMessage("messages.ranking.format", "%pos%", "1", "%player%", "Alice", "%rep%", "5"));
		assertEquals("§a#1 §7Alice §a%rep%", message.getMessage("messages.ranking.format", "%pos%", "1", "%player%", "Alice"));
	}
}
