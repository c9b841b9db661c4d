package sm.technology.equipment;

public interface StealthEquipable 
{
	/**
	 * Base value for the stealth divider.
	 */
	public static final int BASE_DIVIDER = 100; 

	/**
	 * Returns the battle stealth divider total, given the current divider total.
	 * 
	 * @param dividerTotal
	 * @return
	 */
	public int getBattleStealthDividerTotal(int dividerTotal);
	
	/**
	 * System-range counterpart of the battle method; each takes the running total and returns the
	 * new one.
	 */
	public int getSystemStealthDividerTotal(int dividerTotal);

}
