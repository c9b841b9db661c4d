/*
 * Shows an asteroid in the battle view. Its name and size come from the type and size given to the
 * constructor, while the obstacle details are looked up in reference data by a type id that is set
 * separately. It has no player, hull or outline points, a zero evade index and a short fixed comm
 * range, and it always reports the drifting action.
 */
package sm.battle;

import java.awt.Color;
import java.util.ArrayList;

import sm.LineDrawPoint2D;
import sm.asteroidType.AsteroidSize;
import sm.asteroidType.AsteroidType;
import sm.asteroidType.BattleObstacle;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.Hull;

public class ViewAsteroid extends ViewUnitMain {

	private static final long serialVersionUID = -4280626544315542857L;
	private AsteroidType asteroidType;
	private AsteroidSize asteroidSize;
	private int typeId;
	
	public ViewAsteroid(AsteroidType asteroidType, AsteroidSize asteroidSize) {
		this.asteroidType = asteroidType;
		this.asteroidSize = asteroidSize;
	}
	
	public AsteroidType getAsteroidType() {
		return asteroidType;
	}

	@Override
	public String getName() {
		// Builds the name as the size, a space, the type, and then " Asteroid", using each value's
		// string form.
		return asteroidSize + " " + asteroidType + " Asteroid";
	}

	public BattleObstacle getBattleObstacle() {
		return ReferenceData.findBattleObstacle(typeId);
	}
	
	/**** viewer methods ****/

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public ArrayList<LineDrawPoint2D> getLineDrawPoints() {
		return null;
	}

	public int getSize() {
		return asteroidSize.getSize();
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
	
	public Hull getHull() {
		return null;
	}
}
