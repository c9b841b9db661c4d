package sm.technology.equipment;

public abstract class ScaledEquipment extends EquipmentImpl
{	
	
	/**
	 * Mass is a percentage, which getDescription prints as a ratio.
	 */
	public boolean isScaledByMass()
	{
		return true;
	}
	
	/**
	 * Scaled equipment has no detection by default, but counts as long range.
	 */
	public int getDetection()
	{
		return 0;
	}
		
	public boolean longRangeDetection()
	{
		return true;
	}
	
	/**
	 * Deals no damage at any tech level.
	 */
	public int getFirepower(int techLevel)
	{
		return 0;
	}
	
}
