/*
 * Mining mission at a location, with the MINING assignment and a location target; a mining
 * multiplier comes from its rewards.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionMineLocation extends Mission {
	private static final long serialVersionUID = -2373131884103141025L;
	
	public MissionMineLocation(long id) {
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
		return MINE_LOCATION;
	}

	@Override
	public String getNameLocal() {
		return "Mine asteroids at " + this.getTarget();
	}
	
	/**
	 * The first MINE_MULTIPLIER reward in the list wins, and 1 is returned when there is none, so
	 * the value stays unchanged.
	 */
	public int getValueMultiplier() {
		for (MissionReward reward : getRewards()) {
        	if (reward.getTypeId() == MissionReward.MINE_MULTIPLIER)
        		return reward.getQuantity();
        }	
		return 1;
	}	
}
