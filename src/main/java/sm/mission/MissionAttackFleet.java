/*
 * Mission to attack a fleet; it uses the ATTACKING assignment, a fleet target type and the type id
 * ATTACK_FLEET, and its name is "Attack " followed by the target.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionAttackFleet extends Mission {
	private static final long serialVersionUID = 7454315352053526402L;

	public MissionAttackFleet(long id) {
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
		return ATTACK_FLEET;
	}

	@Override
	public String getNameLocal() {
		return "Attack " + getTarget();
	}
}
