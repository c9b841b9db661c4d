/*
 * Salvage mission at a location, with the SALVAGING assignment and a location target; a salvage
 * multiplier comes from its rewards.
 */
package sm.mission;

import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionSalvageLocation extends Mission {
	private static final long serialVersionUID = 415340002296323011L;
	
	public MissionSalvageLocation(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.SALVAGING;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.LOCATION;
	}
	
	@Override
	public int getTypeId() {
		return SALVAGE_LOCATION;
	}

	@Override
	public String getNameLocal() {
		return "Salvage debris from " + this.getTarget();
	}
	
	/**
	 * The first SALVAGE_MULTIPLIER reward in the list wins; with none, 1 is returned.
	 */
	public int getValueMultiplier() {
		for (MissionReward reward : getRewards()) {
        	if (reward.getTypeId() == MissionReward.SALVAGE_MULTIPLIER)
        		return reward.getQuantity();
        }	
		return 1;
	}
}
