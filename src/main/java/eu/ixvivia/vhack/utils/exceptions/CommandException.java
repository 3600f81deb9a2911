/*
 * A checked exception whose message is a colour-formatted config text chosen by type.
 */
package eu.ixvivia.vhack.utils.exceptions;

import eu.ixvivia.vhack.VHack;

public class CommandException extends Exception{

	private static VHack plugin = VHack.getInstance();
	
	public CommandException(int typeID) {
		// Type 0 selects messages.errors.console; any other value selects
		// messages.errors.no-permissions.
		super(typeID == 0 ? plugin.getConfig().getString("messages.errors.console").replaceAll("&", "§") : plugin.getConfig().getString("messages.errors.no-permissions").replaceAll("&", "§"));
	}

}
