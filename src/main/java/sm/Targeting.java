package sm;

import sm.player.Playerable;

/**
 * Something that belongs to a player and aims at a target.
 */
public interface Targeting extends Targetable, Playerable
{
	public Targetable getTarget();

	/**
	 * @return The Position of the Target taking into account the range at which the target can be seen.
	 */
	public Position getPosition(int targetRange);
}
