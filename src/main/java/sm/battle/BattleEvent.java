package sm.battle;

/**
 * Something that happens within a frame; Frame.addEvent stores each one once.
 */
public interface BattleEvent {
	
	/**
	 * Every event type shown here returns itself as its view event.
	 */
	BattleEvent generateViewEvent();
	
	/** Returns true if this event counts as a shot. */
	boolean isShot();
}
