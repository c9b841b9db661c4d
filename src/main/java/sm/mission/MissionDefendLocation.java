/*
 * Garrison mission that holds a location, or any location when no target is set; it inherits the
 * reward totals from MissionLocationCamp.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionDefendLocation extends MissionLocationCamp {
	private static final long serialVersionUID = -4692957471632240669L;

	public MissionDefendLocation(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.GARRISON;
	}
	
	@Override
	public int getTargetType() {
		return ReferenceData.LOCATION;
	}
	
	@Override
	public int getTypeId() {
		return DEFEND_LOCATION;
	}
	
	@Override
	public String getNameLocal() {
		String s = "Garrison ";
		if (getTarget() != null)
		    s += getTarget();
		else
			s += "any location";
	    // Integer division by ten: a quantity target of 25 prints "for 2 hours".
	    s += " for " +(getQuantityTarget() / 10) + " hours";
	    return s;
	}
}
