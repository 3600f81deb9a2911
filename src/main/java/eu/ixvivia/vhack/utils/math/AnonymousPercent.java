package eu.ixvivia.vhack.utils.math;

import eu.ixvivia.vhack.utils.objects.Hacker;
import eu.ixvivia.vhack.utils.objects.Scan;
import eu.ixvivia.vhack.utils.objects.Spoofing;

/**
 * API to calculate the percent of success to use anonymous mode.
 *
 */
public class AnonymousPercent{

	private Scan p;
	private Spoofing target;
	
	/**
	 * Provide the percent of success to use anonymous mode.
	 * @param p The attacker.
	 * @param target The target.
	 */
	public AnonymousPercent(Hacker p,Hacker target){
		this.p = p.getScan();
		this.target = target.getSpoofing();
	}
	
	/**
	 * Ten percent per level that the target's spoofing exceeds the attacker's scan, capped at 100.
	 * Spoofing 5 against scan 2 gives 30; no lead gives 0.
	 */
	public int calcPercentage(){
		int percent = 0;
		final int DIFFERENCE = target.getLevel() - p.getLevel();
		if(DIFFERENCE > 0)
			percent = DIFFERENCE * 10;
		return percent > 100 ? 100 : percent;
	}
	
}
