/*
 * Mission to explore a star system; it has no fleet assignment type. Its name reads the target
 * field directly, so any IDable prints, not only a TargetableIdable.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionExploreSystem extends Mission {
	private static final long serialVersionUID = -4261572567055948244L;

	/**
	 * Package-private, so instances come from this package, such as through createByType.
	 */
	MissionExploreSystem(long id) {
		super(id);
	}

	@Override
	public int getTypeId() {
		return Mission.EXPLORE_SYSTEM;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.STAR_SYSTEM;
	}

	@Override
	public AssignmentType getAssignmentType() {
		return null;
	}

	@Override
	public String getNameLocal() {
		return "Explore " + target;
	}
}
