/*
 * Shows a battle obstacle in the view, taking its name, size and outline points from reference
 * data by type id, so setTypeId must be called before any of these are read. Like asteroids, it
 * has no player or hull, a zero evade index and a short fixed comm range, and it reports the
 * drifting action.
 */
package sm.battle;

import java.awt.Color;
import java.util.ArrayList;

import sm.LineDrawPoint2D;
import sm.asteroidType.BattleObstacle;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.Hull;

public class ViewObstacle extends ViewUnitMain {

	private static final long serialVersionUID = -1157895982442774674L;
	private int typeId;

	public BattleObstacle getBattleObstacle() {
		// The lookup runs on each call rather than being cached, so the result follows the current
		// type id.
		return ReferenceData.findBattleObstacle(typeId);
	}

	/**** viewer methods ****/

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public ArrayList<LineDrawPoint2D> getLineDrawPoints() {
		return getBattleObstacle().getLineDrawPoints();
	}

	public int getSize() {
		return getBattleObstacle().getSize();
	}

	@Override
	public String getName() {
		return getBattleObstacle().getName();
	}

	public boolean fadeTailColor() {
		return false;
	}

	public Color getTailColor() {
		return tailColorDrift;
	}

	public String getDisplayName() {
		return getName();
	}
	
	@Override
	public double getEvadeIndex() {
		return 0;
	}
	
	@Override
	public long getCommRange() {
		return 10L;
	}
	
	@Override
	public boolean isFlagship() {
		return false;
	}

	public void setPlayer(Player player) {
	}
	
	@Override
	public String getTargetingAction() {
		return Action.DRIFTING.getName();
	}
	
	@Override
	public Hull getHull() {
		return null;
	}
}
