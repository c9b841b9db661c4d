/*
 * A battle event with no data that counts as a shot and is its own view event.
 */
package sm.battle;

import java.io.Serializable;

public class CollisionEvent implements Serializable, BattleEvent {

	private static final long serialVersionUID = -5739731378656906604L;
	
	@Override
	public BattleEvent generateViewEvent() {
		return this;
	}
	
	@Override
	public boolean isShot() {
		return true;
	}
}
