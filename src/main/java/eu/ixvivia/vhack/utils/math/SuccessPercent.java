package eu.ixvivia.vhack.utils.math;

import eu.ixvivia.vhack.utils.objects.Firewall;
import eu.ixvivia.vhack.utils.objects.Hacker;
import eu.ixvivia.vhack.utils.objects.SDK;

/**
 * API to calculate the percent of success of an attack.
 *
 */
public class SuccessPercent{

	private SDK p;
	private Firewall target;
	
	/**
	 * Provide the percent of success.
	 * @param p The attacker.
	 * @param target The target.
	 */
	public SuccessPercent(Hacker p,Hacker target){
		this.p = p.getSdk();
		this.target = target.getFirewall();
	}
	
	/**
	 * 50 at equal levels, plus 10 per level of SDK over firewall, capped at 90. Three levels over
	 * gives 80; a lower SDK gives 0.
	 */
	public int calcPercentage(){
		int percent = 0;
		final int DIFFERENCE = p.getLevel() - target.getLevel();
		if(DIFFERENCE > 0)
			percent = DIFFERENCE * 10 + 50;
		else if(DIFFERENCE == 0)
			percent = 50;
		return percent > 90 ? 90 : percent;
	}
	
}
