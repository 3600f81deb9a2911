package eu.ixvivia.vhack.updatechecker;

import eu.ixvivia.vhack.VHack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

/**
 * Reads the update source named by update-url: its first line is the latest version, any further
 * lines what's new.
 */
public class Updater {

	/**
	 * Get the last update
	 * @return {latest version, what's new}; empty when it is this version or the source can't be read.
	 */
	public static Object[] getLastUpdate(){
		VHack plugin = VHack.getInstance();
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(plugin.getConfig().getString("update-url")).openStream(), StandardCharsets.UTF_8))){
			String latest = reader.readLine().trim();
			String whatsNew = reader.lines().collect(Collectors.joining(" "));
			if(!latest.equals(plugin.getDescription().getVersion()))
				return new Object[]{latest, whatsNew};
		} catch(Exception e) {
			System.out.println("[vHack] Could not check for updates: " + e);
		}
		return new Object[0];
	}

}
