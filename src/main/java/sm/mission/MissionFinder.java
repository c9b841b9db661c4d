/*
 * Mission with type id 0, target type 0, no assignment type and no local name; createByType never
 * builds it.
 */
package sm.mission;

import sm.fleet.AssignmentType;

public class MissionFinder extends Mission {
	private static final long serialVersionUID = 4672472509257629035L;

	public MissionFinder(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return null;
	}

	@Override
	public int getTargetType() {
		return 0;
	}

	@Override
	public int getTypeId() {
		return 0;
	}

	@Override
	public String getNameLocal() {
		return null;
	}

}
