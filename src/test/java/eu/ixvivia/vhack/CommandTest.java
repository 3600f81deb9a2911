/*
 * Checks the /vhack commands that don't open a GUI, by what the console prints. It covers the
 * top-ten ranking ordered by reputation, player info given only to operators and the console, the
 * two help pages, and the reply to forms the command does not accept. Every test starts with only
 * Alice online, and a line prefixed with a name is what that player was sent.
 */
package eu.ixvivia.vhack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The ranking, player info, help and wrong arguments. */
class CommandTest extends ServerTest {

	@BeforeEach
	void startWithAlice() throws Exception {
		start("Alice");
	}

	@Test
	void rankingListsTheTenHighestReputationsFirst() {
		StringBuilder expected = new StringBuilder("Alice: §a§lTop hackers\nAlice: §7Position - Player - Reputation\n");
		for(int i = 0; i <= 10; i++) {
			run("join P" + i);
			hacker("P" + i).setRep(i + 1);
			// P0 to P10 get reputation 1 to 11, so #1 is P10 with 11 and #10 is P1 with 2; P0, and
			// Alice with 0, fall outside the ten.
			if(i > 0) expected.append("Alice: §a#" + i + " §7P" + (11 - i) + " §a" + (12 - i) + "\n");
		}
		assertEquals(expected.toString(), run("Alice /vhack top"));
	}

	@Test
	void playerInfoIsForOperatorsAndTheConsole() {
		hacker("Alice").setMoney(1234);
		run("quit Alice");
		assertEquals("§aName: §7Alice\n§aUUID: §7" + uuid("Alice") + "\n§aOnline: §cfalse\n§aOP: §cfalse\n§aMoney: §71234\n"
				+ "§aREP: §70\n§aPackages: §70\n§aFirewall: §71\n§aSDK: §71\n§aSpoofing: §71\n§aScan: §71\n",
				run("/vhack player Alice"));
		assertEquals("§cThe player §7Zed §cis not registered.\n", run("/vhack player Zed"));

		run("join Bob");
		assertEquals("Bob: §cYou don't have permission to do this.\n", run("Bob /vhack player Alice"));
		// Once Bob is an operator, the same info is sent to him.
		run("op Bob");
		assertTrue(run("Bob /vhack player Alice").contains("Bob: §aMoney: §71234\n"));
	}

	@Test
	void helpPrintsTheRulesOrTheCommandList() {
		String rules = run("Alice /vhack help");
		assertEquals(rules, run("Alice /vhack help 2"));
		assertTrue(rules.contains("Alice: §7A successful attack gives a package §a20% §7of the time.\n"
				+ "Alice: §7A package costs §a2000$ §7and holds upgrades, money or packages.\n"));

		String commands = run("Alice /vhack help 1");
		// Extra words after help still give the command list, the same as page 1.
		assertEquals(commands, run("Alice /vhack help me now"));
		assertTrue(commands.contains("Alice: §a/vhack upgrades §7- Open the upgrades GUI\n"));
	}

	@Test
	void otherFormsAreInvalidArguments() {
		for(String form : new String[]{"foo", "attack now", "player"})
			assertEquals("Alice: §cInvalid arguments, see §7/vhack help 1§c.\n", run("Alice /vhack " + form));
	}
}
