/*
 * Carries a text message among a battle's events, and the text also serves as its name and display
 * name. It is not a shot and is its own view event.
 */
package sm.battle;

import java.io.Serializable;

import sm.Nameable;

/** Battle message, optionally tied to a player. */
public class ViewMessage implements Serializable, BattleEvent, Nameable {

	private static final long serialVersionUID = -4927859209658748378L;
	
	private long playerId;
	private String text;
	
	public ViewMessage(String s) {
		// The one-argument form stores a player id of zero.
		playerId = 0;
		text = s;
	}

	public ViewMessage(long id, String s) {
		this.playerId = id;
		this.text = s;
	}

	public long getPlayerId() {
		return playerId;
	}

	public String getText() {
	    return text;
	  }

	@Override
	public boolean isShot() {
		return false;
	}

	@Override
	public BattleEvent generateViewEvent() {
		return this;
	}

	@Override
	public String getDisplayName() {
		return getName();
	}

	@Override
	public String getName() {
		return text;
	}

	@Override
	public void setName(String name) {
	}
}
