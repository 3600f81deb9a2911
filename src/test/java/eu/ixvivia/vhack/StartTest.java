package eu.ixvivia.vhack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void startWritesTheFilesAndRegistersPlayersOnlineAndJoining() throws Exception {
		server = new Server(folder);
		server.join("Alice");
		start();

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
}
