/*
 * Mass-scaled battle defence that interferes with targeting. Its firepower uses the same power
 * curve as Defences plus one, and its special description is just its name.
 */
package sm.technology.equipment.misc;

import sm.DataManager;
import sm.technology.equipment.EquipmentImpl;

public class ECM extends EquipmentImpl
{

	public static final int POWER = 10;

	public boolean isScaledByMass()
	{
		return true;
	}

	public int getMass()
	{
		return 20;
	}

	@Override
	public int getCost()
	{
		return 20;
	}

	@Override
	public int getDetection()
	{
		return 25;
	}

	@Override
	public int getId()
	{
		return 503;
	}

	public boolean longRangeDetection()
	{
		return false;
	}

	public String getTreeNode()
	{
		return "Battle Defence";
	}

	@Override
	public String getName()
	{
		return "ECM";
	}

	@Override
	public String getDescription()
	{
		String s = "The ECM interferes with enemy targeting systems making a ship ";
		s += "much harder to hit.";
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	public String getSpecialDescription()
	{
		// Reuses the display name as the special description, as EngineeringBay and both clamp
		// classes do.
		return getName();
	}

	public int getFirepower(int size)
	{
		// The +1 sets a floor of 1: size 0 gives 0 + 1 = 1, and size 100 gives 3 + 1 = 4.
		return ((int) Math.pow(size, 0.3)) + 1;
	}

	@Override
	public String getDescriptionUpgrade(int baseSize, int currentLevel)
	{
		return "-10% Battle Targeting";
	}

}
