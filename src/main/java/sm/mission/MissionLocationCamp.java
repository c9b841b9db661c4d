/*
 * Abstract base for missions paid while stationed at a location; it totals reward quantities by
 * reward type.
 */
package sm.mission;

public abstract class MissionLocationCamp extends Mission {
	private static final long serialVersionUID = -3156519503162094541L;

	public MissionLocationCamp(long id) {
		super(id);
	}

	/**
	 * Adds up the raw quantity of every CREDITS_PER_HOUR reward: rewards of 3 and 2 give 5, which
	 * MissionReward describes as 50 credits per hour.
	 */
	public int getIncome() {
    	int c = 0;
    	for (MissionReward reward : getRewards()) {
    		if (reward.getTypeId() == MissionReward.CREDITS_PER_HOUR)
    			c += reward.getQuantity();
    	}
    	return c;
	}
	
	public int getXP() {
    	int c = 0;
    	for (MissionReward reward : getRewards()) {
    		if (reward.getTypeId()== MissionReward.XP)
    			c += reward.getQuantity();
    	}
    	return c;
	}
}
