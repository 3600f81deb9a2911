/*
 * SDK upgrade of a hacker, priced from initial-costs.sdk in config.
 */
package eu.ixvivia.vhack.utils.objects;

import eu.ixvivia.vhack.VHack;

public class SDK extends Component{

	public SDK(Hacker hacker) {
		super("sdk", VHack.getInstance().getConfig().getInt("initial-costs.sdk"), hacker);
	}

}
