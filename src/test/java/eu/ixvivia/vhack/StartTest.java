/*
 * Checks what starting the plug-in in an empty folder writes. It also checks that players online
 * at start and those joining later get default stats and keep them across restarts, and that only
 * operators hear of a differing version from update-url.
 */
package eu.ixvivia.vhack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

/** The start, registration and the update notice. */
class StartTest extends ServerTest {

	@Test
	void startWritesTheFilesAndRegistersPlayersOnlineAndJoining() throws Exception {
		start("Alice");

		// The saved config.yml matches the jar's text exactly.
		assertEquals(new String(VHack.class.getResourceAsStream("/config.yml").readAllBytes()),
				Files.readString(dataFile("config.yml").toPath()));
		assertTrue(Files.readString(dataFile("users.yml").toPath()).startsWith("#  \n# vHack by ExampleDev\n"));

		run("join Bob");
		FileConfiguration users = users();
		for(String name : new String[]{"Alice", "Bob"})
			assertEquals(Map.of("money", 5000, "rep", 0, "packages", 0, "upgrades",
					Map.of("firewall", 1, "sdk", 1, "spoofing", 1, "scan", 1)), users.get(uuid(name)));
		assertTrue(run("Bob /vhack top").contains("§7Bob §a0"));
	}

	@Test
	void aReturningPlayerKeepsWhatTheyHave() throws Exception {
		start("Bob");
		hacker("Bob").setMoney(1234);
		// Starting again in the same folder reads the users.yml already there.
		start("Bob");
		assertEquals(1234, stat("Bob", "money"));
	}

	@Test
	void operatorsWhoJoinHearOfAnotherVersionOnly() throws Exception {
		File source = new File(folder, "update.txt");
		Files.writeString(source.toPath(), "9.9\nFaster attacks.\n");
		// A file URL serves 9.9, which differs from the plug-in's 1.0.
		startWithConfig("update-url: '" + source.toURI() + "'");
		run("op Alice");
		String shown = run("join Alice", "join Bob");
		assertTrue(shown.contains("Alice: §aNew version: §79.9\nAlice: §aYour version: §71.0\nAlice: §aWhat's new: §7Faster attacks.\n"));
		assertFalse(shown.contains("Bob: "));

		// The plug-in's own version, then a source that can't be read.
		Files.writeString(source.toPath(), "1.0\n");
		// The first pass reads the same version and the second finds the file deleted; either way
		// the operator's join prints only its own line.
		for(int i = 0; i < 2; i++) {
			startWithConfig("update-url: '" + source.toURI() + "'");
			run("op Alice");
			assertEquals("Alice joined the game\n", run("join Alice"));
			source.delete();
		}
	}
}
