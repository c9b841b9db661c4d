/*
 * Represents a player in the battle view by id and links it to a matched player-like object.
 */
package sm.battle;

import java.io.Serializable;

import sm.Unit;
import sm.player.Player;
import sm.player.PlayerLike;

/**
 * Used to show the player in the battle view.
 */
public class ViewPlayer extends Unit implements Serializable, MatchedUnit, PlayerLike {

	private static final long serialVersionUID = -6950553269300124188L;
	private PlayerLike matchedUnit;
	
	public ViewPlayer(long id) {
		setId(id);
	}
	
	public Player getPlayer() {
		// The match is cast to Player, so a player-like match of another type makes this call
		// throw.
		return (Player) matchedUnit;
	}

	@Override
	public PlayerLike getMatchedUnit() {
		return matchedUnit;
	}

	@Override
	public void setMatchedUnit(MatchedUnit unit) {
		matchedUnit = (PlayerLike) unit;
	}
}
