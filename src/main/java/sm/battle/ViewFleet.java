/*
 * Describes a fleet for the battle view: the player that owns it, its radius and its battle
 * report. Matching is not supported, so getMatchedUnit always returns null and setMatchedUnit
 * ignores its argument.
 */
package sm.battle;

import sm.NamedObject;
import sm.player.PlayerReport;

/**
 * Used by the view.
 */
public class ViewFleet extends NamedObject implements MatchedUnit {

	private static final long serialVersionUID = -4200410357724167233L;
	private ViewPlayer player;
	private long radius;
	private PlayerReport battleReport;

	public ViewPlayer getViewPlayer() {
		return player;
	}

	public void setViewPlayer(ViewPlayer player) {
		this.player = player;
	}

	public long getRadius() {
		return radius;
	}

	public void setRadius(long radius) {
		this.radius = radius;
	}

	@Override
	public MatchedUnit getMatchedUnit() {
		return null;
	}

	@Override
	public void setMatchedUnit(MatchedUnit unit) {
	}

	public PlayerReport getBattleReport() {
		return battleReport;
	}

	public void setBattleReport(PlayerReport m) {
		this.battleReport = m;
	}
}
