/*
 * Holds a player's computed figures: score, ranking position, experience, command points,
 * firepower, bounty and bought designs. Score and command-point use each keep a running change
 * counter that only the inc methods advance, while the set methods overwrite the total alone.
 * Unspent experience is worked out from two stored totals rather than kept directly.
 */
package sm.player;

import java.io.Serializable;

public class PlayerCalcFields implements Serializable {

	private static final long serialVersionUID = -4907376182557796980L;	
	/**
	 * These per-level constants are for callers, since no method in this class reads them.
	 */
	public final static long baseXPRequired = 100;
	public final static int maxCreditsPerLevel = 10000;
	public final static int commandPointsPerLevel = 10;

	private long score;
	private long scoreChange = 0;
	private int position;
	private int commandPoints;
	private int commandPointsUsed;
	private long xpTotal = 0;
	private long xpSpent = 0;
	private int CPUsedChange = 0;
	private int totalFirepower = 0;
	private long bounty;
	private int boughtDesigns = 0;
	
	/**
	 * Gets the player's current score.
	 */
	public long getScore() {
		return score;
	}

	/**
	 * Sets the player's score.
	 */
	public void setScore(long score) {
		this.score = score;
	}

	/**
	 * Adds to both the score and scoreChange. setScore leaves scoreChange alone, so scoreChange
	 * counts only the increments made through this method since it started at zero.
	 */
	public void incScore(long c) {
		this.score += c;
		this.scoreChange += c;
	}
	
	public long getScoreChange() {
		return this.scoreChange;
	}
	
	/**
	 *  Gets the unspent experience points the player has accumulated.
	 */
	public long getXp() {
		// For example, an xpTotal of 500 and an xpSpent of 200 give 300, and the result is
		// negative whenever xpSpent exceeds xpTotal.
		return xpTotal - xpSpent;
	}
	
	public long getXpTotal() {
		return xpTotal;
	}
	public void setXpTotal(long xpTotal) {
		this.xpTotal = xpTotal;
	}
	
	public long getXpSpent() {
		return xpSpent;
	}
	public void setXpSpent(long xpSpent) {
		this.xpSpent = xpSpent;
	}
	public void incXpSpent(long xp) {
		this.xpSpent += xp;
	}
	public void incXpTotal(long xp) {
		this.xpTotal += xp;
	}
	
	public int getPosition() {
		return position;
	}
	public void setPosition(int p) {
		position = p;
	}
	
	/**
	 *  Command points available to the player.
	 */
	public int getCommandPoints() {
		return commandPoints;
	}
	public void setCommandPoints(int c) {
		commandPoints = c;
	}
	public void incCommandPoints(int inc) {
		commandPoints += inc;
	}
	
	/**
	 *  Command points used by the player.
	 */
	public int getCommandPointsUsed() {
		return commandPointsUsed;
	}
	public void setCommandPointsUsed(int c) {
		commandPointsUsed = c;
	}
	/**
	 * Also adds to CPUsedChange, which setCommandPointsUsed does not change.
	 */
	public void incCommandPointsUsed(int inc) {
		commandPointsUsed += inc;
		CPUsedChange += inc;
	}

	public int getCPUsedChange() {
		return CPUsedChange;
	}

	public int getBoughtDesigns() {
		return boughtDesigns;
	}

	public void setBoughtDesigns(int c) {
		boughtDesigns = c;
	}
	
	public void setTotalFirepower(int firepower) {
		this.totalFirepower = firepower;
	}

	public int getTotalFirepower() {
		return totalFirepower;
	}

	public long getBounty() {
		return bounty;
	}

	public void setBounty(long credits) {
		this.bounty = credits;
	}
	public void incBounty(long c) {
		this.bounty += c;
	}

}
