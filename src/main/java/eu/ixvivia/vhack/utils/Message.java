/*
 * Reads a message from config, turns & into §, and swaps up to three placeholder/value pairs.
 */
package eu.ixvivia.vhack.utils;

import eu.ixvivia.vhack.VHack;

public class Message{

	public String getMessage(String config){
		return getMessage(config, "", "");
	}
	
	public String getMessage(String config,String... replaces){
		// The first pair is applied unconditionally, so at least two replaces are expected; pairs
		// 2-3 and 4-5 apply only when present.
		String s = VHack.getInstance().getConfig().getString(config).replaceAll("&", "§").replace(replaces[0], replaces[1]);
		if(replaces.length >= 4)
			s = s.replace(replaces[2], replaces[3]);
		if(replaces.length >= 6)
			s = s.replace(replaces[4], replaces[5]);
		return s;
	}
	
}
