package sm.player;

import sm.battle.MatchedUnit;

/**
 * Abstraction required for battle calculations.
 */
public interface PlayerLike extends MatchedUnit {

	/**
	 * Matched counterpart typed as PlayerLike, so battle code can use it without casting.
	 */
	public PlayerLike getMatchedUnit();

}
