package sm;

import sm.player.Player;

public interface Targetable extends Mapable
{
	/**
	 * @return The range below which this target may be intercepted
	 */
	public long getInterceptRange();

	/**
	 * Whether the given player currently sees this target.
	 */
	public boolean isDetected(Player player);
}
