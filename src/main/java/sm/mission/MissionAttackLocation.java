/*
 * Mission to attack a location, with the ATTACKING assignment, a location target and the
 * ATTACK_LOCATION type id; its name shows the target in single quotes.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionAttackLocation extends Mission {
	private static final long serialVersionUID = -7967372917220099105L;

	public MissionAttackLocation(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.ATTACKING;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.LOCATION;
	}
	
	@Override
	public int getTypeId() {
		return ATTACK_LOCATION;
	}

	@Override
	public String getNameLocal() {
		return "Attack '" + getTarget() + "'";
	}
}
