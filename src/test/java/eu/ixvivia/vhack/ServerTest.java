package eu.ixvivia.vhack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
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

	void start() throws Exception {
		if(server == null) server = new Server(folder);
		server.load(new File("target/classes"));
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

	String uuid(String name) {
		return server.getOfflinePlayer(name).getUniqueId().toString();
	}
}
