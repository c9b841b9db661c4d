/*
 * Trading mission that carries goods from the starting location to the target location. Its name
 * is built from the rewards and the conditions: a credits reward marks it urgent, and the
 * LEVEL_LOW condition picks the goods label. Reward lookups take the first match of each type.
 */
package sm.mission;

import sm.ResourceType;
import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;

public class MissionTransportGoods extends Mission {
	private static final long serialVersionUID = 1819489003383829194L;
	
	public MissionTransportGoods(long id) {
		super(id);
	}

	@Override
	public AssignmentType getAssignmentType() {
		return AssignmentType.TRADING;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.LOCATION;
	}

	@Override
	public int getTypeId() {
		return TRANSPORT_GOODS;
	}
	
	/**
	 * The first TRADE_MULTIPLIER reward in the list wins; with none, 1 is returned.
	 */
	public int getTradeMultiplier() {
		for (MissionReward reward : getRewards()) {
        	if (reward.getTypeId() == MissionReward.TRADE_MULTIPLIER)
        		return reward.getQuantity();
        }	
		return 1;
	}
	
	/**
	 * Returns the first CREDITS reward quantity, or 0 when there is none.
	 */
	public int getCredits() {
		for (MissionReward reward : getRewards()) {
        	if (reward.getTypeId() == MissionReward.CREDITS)
        		return reward.getQuantity();
        }	
		return 0;
	}
	
	/**
	 * The LEVEL_LOW quantity is cast to int, and a missing condition gives level 0.
	 */
	public int getLevel() {
		return getConditions().containsKey(ResourceType.LEVEL_LOW) 
				? (int)getConditions().get(ResourceType.LEVEL_LOW).getQuantity() : 0;
	}

	@Override
	public String getNameLocal() {
		StringBuilder s = new StringBuilder("");
		if (getCredits() > 0)
			s.append("URGENT: ");
		s.append("Transport ");
		int level = getLevel();
		// Level bands use strict greater-than: level 10 gives "narcotics", level 9 gives
		// "high-tech goods", and level 3 or lower gives "supplies".
		if (level > 15)
			s.append("military equipment");
		else if (level > 12)
			s.append("hand guns"); 
		else if (level > 9)
			s.append("narcotics"); 
		else if (level > 6)
			s.append("high-tech goods"); 
		else if (level > 3)
			s.append("machinery");
		else
			s.append("supplies");
		
		// Calls toString on both location and target, so both must be set before the name is
		// built.
		s.append(" from " + location.toString() + " to " + target.toString());
		
		return s.toString();
	}
}
