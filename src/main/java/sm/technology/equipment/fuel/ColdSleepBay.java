/*
 * Defines a scaled equipment item that reduces crew requirements, at tech level 20, with a
 * negative mass and a description built from its own text followed by the inherited one.
 */
package sm.technology.equipment.fuel;

import sm.DataManager;
import sm.technology.equipment.ScaledEquipment;

public class ColdSleepBay extends ScaledEquipment
{
	
	public ColdSleepBay()
	{
		// Sets the inherited techLevel field; every other stat in this class is a fixed constant.
		techLevel=20;
	}
	
	
	@Override
	public int getCost()
	{
		return 10;
	}

	@Override
	public int getId()
	{
		return 513;
	}

	@Override
	public String getName()
	{
		return "Cold Sleep Chamber";
	}

	@Override
	public String getTreeNode()
	{
		return "System Efficiency";
	}

	@Override
	public int getMass()
	{
		// This is the only negative mass among these items.
		return -40;
	}

	@Override
	public int getDetection()
	{
		return 1;
	}

	@Override
	public String getDescription()
	{
		String s = "Cold sleep allows crew to travel in a comatose state for long ";
		s += "periods of space travel, reducing crew requirements.";
		// The local sentences come first, and the inherited description is then joined on through
		// DataManager.addLineToText.
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "-10% Item Cost";
	}

}
