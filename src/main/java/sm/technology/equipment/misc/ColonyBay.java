/*
 * Defines the "Construction Bay" item: a very heavy, costly, highly detectable fixture with no
 * firepower, long-range detection and the System Trade tree node. It also holds two public
 * build-point constants and combines its own description with the inherited one.
 */
package sm.technology.equipment.misc;

import sm.DataManager;
import sm.technology.equipment.EquipmentImpl;

public class ColonyBay extends EquipmentImpl
{
    /**
     * Static final, so one value of 150 is shared by all instances and cannot change at run time.
     */
    public static final int buildPointsRequired=150;
    public static final int dismantleBuildPoints=20;

	@Override
	public int getCost()
	{
		// Cost and mass are both 40000, far above every other item here.
		return 40000;
	}

	@Override
	public int getId()
	{
		return 523;
	}

	@Override
	public String getName()
	{
		return "Construction Bay";
	}

	@Override
	public String getTreeNode()
	{
		return "System Trade";
	}

	@Override
	public int getMass()
	{
		return 40000;
	}

	@Override
	public int getDetection()
	{
		// At 10000, this is the highest detection value among these items.
		return 10000;
	}

	@Override
	public String getDescription()
	{
		String s = "This is a whole range of modifications to dismantle the ship and construct ";
		s += "space installations or planetary colonies.";
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	public boolean longRangeDetection()
	{
		return true;
	}

	@Override
	public int getFirepower(int battleSize)
	{
		// Contributes nothing to battle firepower at any battle size.
		return 0;
	}

	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "-10% Item Cost";
	}
	
	@Override
	public String getImageFilename()
	{
		return super.getImageFilename()+"constructionBay.jpeg";
	}
	
}
