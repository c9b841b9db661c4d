package sm.technology;

/**
 * A value that grows with technology level, plus a label for that growth.
 */
public interface Advanceable
{
	
	/**
	 * Return the modified value for a number of technology advances.
	 * 
	 * @param techLevel
	 * @return
	 */
	public abstract int getAdvancement(int techLevel);
	
	/**
	 * Description of the advancement only.
	 * @return
	 */
	public abstract String getAdvancementDescription();

}
