package sm.technology;

import sm.Nameable;
import sm.player.Player;

/**
 * Base class for technologies.
 */
public abstract class Technology implements Nameable {

	/**
	 * Each bonus level multiplies cost by 0.9, e.g. 1000 with bonus 2 gives 810.
	 */
	private static final double costReductionPerBonus = 0.90;
	
	public abstract int getId();
	
	/**
	 * This is the present technology level, starting at 0.
	 */
	protected int techLevel = 0;

	public int getTechnologyLevel() {
		return techLevel;
	}

	public void setTechnologyLevel(int value) {
		this.techLevel = value;
	}

	public String getDescription()
	{
		return null;
	}
	
	/**
	 * Gets the max level of technological advance allowed for this technology, which is -1 if unlimited.
	 * 
	 * @return
	 */
	public int getMaxBonus()
	{
		return -1;
	}
	
	/**
	 * The bonus at which techModified doubles the base value.
	 * 
	 * @return
	 */
	public double getBonusRequiredToDoublePower()
	{
		return 10;
	}
	

	/**
	 * Return the modified value from the given a base value and a number of technology advances.
	 * 
	 * @param value
	 * @param techLevel
	 * @return
	 */
	public int techModified(int value, int techLevel)
	{
		// Zero or negative levels leave the value unchanged.
		if (techLevel <= 0)
			return value;
		
		// Linear growth computed in double and truncated: with the default 10, level 5 turns 100
		// into 150 and level 10 doubles it.
		return (int) (value * ((getBonusRequiredToDoublePower() + techLevel) / getBonusRequiredToDoublePower()));
	}
	
	public static long techCostReduced(long value, int bonus)
	{
		// A negative bonus raises the cost; the result is truncated toward zero.
		return (long) (value * Math.pow(costReductionPerBonus, bonus));
	}
	
	public boolean isAvailable(Player player)
	{
		return true;
	}
	
	
	@Override
	public int hashCode()
	{
		// Matches equals, which compares ids only.
		return getId();
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof Technology)
		{
			if (((Technology)o).getId() == getId()) 
				return true;
			return false;
		}
		else
			return false;
	}

	
	public abstract String getName();
	
	/**
	 * Names come from getName(); this setter ignores its argument.
	 */
	public void setName(String name)
	{
	}

	
	@Override
	public String getDisplayName()
	{
		return getName();
	}

	@Override
	public String toString()
	{
		return getDisplayName();
	}
	

}
