/*
 * Mission that targets other missions (ReferenceData.MISSION) and keeps a live count of them
 * through MissionTargetable. Its progress text reports that count in place of a percentage.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionIntercept extends Mission implements MissionTargetable {
	private static final long serialVersionUID = -5552940040654185060L;
	
	/** target count - used by MissionIntercepts */
	private int targetCount;

	public MissionIntercept(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.ATTACKING;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.MISSION;
	}

	@Override
	public int getTypeId() {
		return Mission.INTERCEPT;
	}

	@Override
	public String getNameLocal() {
		return "Intercept enemy transport fleets";
	}
	
	@Override
	public int getTargetCount() {
		return targetCount;
	}
	
	@Override
	public void incTargetCount(int i) {
		targetCount += i;		
	}
	
	@Override
	public void setTargetCount(int i) {
		targetCount = i;		
	}

	@Override
	public String getPctCompDesc() {
		// The plural "s" is added for any count other than 1: 1 gives "Currently 1 target", and 0
		// gives "Currently 0 targets".
		String s = "Currently " + targetCount + " target";
		if (targetCount != 1)
			s += "s";
		return s;
	}
}
