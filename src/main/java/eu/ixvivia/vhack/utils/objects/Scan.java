/*
 * Scan upgrade of a hacker, priced from initial-costs.scan in config.
 */
package eu.ixvivia.vhack.utils.objects;

import eu.ixvivia.vhack.VHack;

public class Scan extends Component{

	public Scan(Hacker hacker) {
		super("scan", VHack.getInstance().getConfig().getInt("initial-costs.scan"), hacker);
	}

}
