/*
 * Spoofing upgrade of a hacker, priced from initial-costs.spoofing in config.
 */
package eu.ixvivia.vhack.utils.objects;

import eu.ixvivia.vhack.VHack;

public class Spoofing extends Component{

	public Spoofing(Hacker hacker) {
		super("spoofing", VHack.getInstance().getConfig().getInt("initial-costs.spoofing"), hacker);
	}

}
