/*
 * Mission to destroy a fleet, with the ATTACKING assignment, a fleet target type and the
 * DESTROY_FLEET type id; its name shows the target in single quotes.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionDestroyFleet extends Mission {
	private static final long serialVersionUID = -4067542572786472830L;

	public MissionDestroyFleet(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.ATTACKING;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.FLEET;
	}
	
	@Override
	public int getTypeId() {
		return DESTROY_FLEET;
	}

	@Override
	public String getNameLocal() {
		return "Destroy '" + getTarget() + "'";
	}
}
