package eu.ixvivia.vhack;

import eu.ixvivia.vhack.utils.objects.Hacker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in (target/classes, with its plugin.yml) in the stand-in server, in a new folder,
 * and reads what the console prints.
 */
abstract class ServerTest {

	@TempDir
	File folder;
	Server server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@BeforeEach
	void captureConsole() {
		stdout = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void releaseConsole() {
		System.setOut(stdout);
	}

	/** Starts a new stand-in server in the folder, with these players online, and loads the plug-in. */
	void start(String... online) throws Exception {
		server = new Server(folder);
		for(String name : online) server.join(name);
		server.load(new File("target/classes"));
	}

	/** Starts with a config.yml that holds these lines; the jar's config.yml gives the rest. */
	void startWithConfig(String... configLines) throws Exception {
		dataFile("").mkdirs();
		Files.write(dataFile("config.yml").toPath(), Arrays.asList(configLines));
		start();
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for(String line : lines) server.console(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	File dataFile(String name) {
		return new File(folder, "plugins/vHack/" + name);
	}

	FileConfiguration users() {
		return YamlConfiguration.loadConfiguration(dataFile("users.yml"));
	}

	/** A player's value in users.yml, such as "money" or "upgrades.sdk". */
	long stat(String name, String key) {
		return users().getLong(uuid(name) + "." + key);
	}

	String uuid(String name) {
		return server.getOfflinePlayer(name).getUniqueId().toString();
	}

	Hacker hacker(String name) {
		return new Hacker(server.getOfflinePlayer(name));
	}

	Inventory openInventory(String name) {
		return server.getPlayer(name).getOpenInventory();
	}
}
