/*
 * Mining mission to clear asteroids at a location; the quantity target doubles as the asteroid
 * level, which getTargetLevel reports and the name shows. Progress counts only whole-level
 * updates, and the description says "Complete" or nothing at all.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionClearAsteroids extends Mission {
	private static final long serialVersionUID = -2373131884103141025L;
	
	public MissionClearAsteroids(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.MINING;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.LOCATION;
	}
	
	@Override
	public int getTypeId() {
		return CLEAR_ASTEROIDS;
	}

	@Override
	public String getNameLocal() {
		// Calls getDisplayName on getTarget(), so the target must be a TargetableIdable here.
		return "Clear " + getTarget().getDisplayName() + " level " + getQuantityTarget();
	}
	
	@Override
	public String getPctCompDesc() {
		return isComplete() ? "Complete" : null;
	}
	
	@Override
	public int getTargetLevel() {
		return getQuantityTarget();
	}
	
	// always need to clear whole level, so a full update
	@Override
	public void incQuantityComplete(int inc) {
		// Only an increment equal to the whole target is counted: with a target of 3, adding 3
		// completes the mission, while adding 1 is ignored and does not mark it updated.
		if (inc == getQuantityTarget())
			super.incQuantityComplete(inc);
	}
}
