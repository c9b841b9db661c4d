/*
 * Shared base for fuel tanks. It fixes the tree node, mass and upgrade text, and builds the
 * description from the bonus that each subclass supplies through getFuelPercentBonus.
 */
package sm.technology.equipment.fuel;

import sm.DataManager;
import sm.technology.equipment.ScaledEquipment;

public abstract class FuelTankAbs extends ScaledEquipment
{

	/**
	 * A whole percent that is shown verbatim in the description, so 400 gives "+400% fuel
	 * capacity."
	 */
	public abstract int getFuelPercentBonus();
	
	@Override
	public String getTreeNode()
	{
		return "System Efficiency";
	}

	@Override
	public int getMass()
	{
		return 50;
	}

	@Override
	public String getDescription()
	{
		String s = "+"+getFuelPercentBonus()+"% fuel capacity.";
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Fuel (improves System Range)";
	}

}
