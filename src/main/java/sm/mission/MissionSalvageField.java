/*
 * Salvage mission on a debris field, with the SALVAGING assignment and a salvage target type.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionSalvageField extends Mission {
	private static final long serialVersionUID = -1648357617723732918L;
	
	public MissionSalvageField(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.SALVAGING;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.SALVAGE;
	}

	@Override
	public int getTypeId() {
		return SALVAGE_FIELD;
	}

	@Override
	public String getNameLocal() {
		String s = "Salvage debris";
		// The " from ..." part is dropped when there is no target or the target is not a
		// TargetableIdable.
		if (getTarget() != null)
			s += " from " + this.getTarget();
		return s;
	}
}
