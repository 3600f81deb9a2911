/*
 * Firewall upgrade of a hacker, priced from initial-costs.firewall in config.
 */
package eu.ixvivia.vhack.utils.objects;

import eu.ixvivia.vhack.VHack;

public class Firewall extends Component{

	public Firewall(Hacker hacker) {
		super("firewall", VHack.getInstance().getConfig().getInt("initial-costs.firewall"), hacker);
	}

}
