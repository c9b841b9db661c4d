/*
 * A tech level 50, mass-scaled battle defence that bends space-time. It has a fixed strength of 10
 * and public radius and divider constants, and its firepower follows the same size^0.3 curve as
 * Defences and HeavyArmour.
 */
package sm.technology.equipment.misc;

import sm.DataManager;
import sm.technology.equipment.EquipmentImpl;

public class GravityShield extends EquipmentImpl
{

	public static final int defaultRadius = 5000;
	public static final int powerDivider = 1;
	public static final int gravitonDamageBlockDivider = 10;

	public GravityShield()
	{
		super();
		// This runs after super(), so it replaces the parent's value.
		techLevel=50;
	}

	public boolean isScaledByMass()
	{
		return true;
	}

	public int getMass()
	{
		return 50;
	}

	@Override
	public int getCost()
	{
		return 50;
	}

	@Override
	public int getDetection()
	{
		return 8;
	}

	public int getStrength()
	{
		return 10;
	}

	public int getFirepower(int battleSize)
	{
		// The power is truncated: battle size 1000 gives 1000^0.3 ≈ 7.94, so 7.
		return (int) Math.pow(battleSize, 0.3);
	}

	public int getId()
	{
		// 152 lies outside the 290s and 500s ranges used by the other items here.
		return 152;
	}

	public String getTreeNode()
	{
		return "Battle Defence";
	}

	@Override
	public String getName()
	{
		return "Gravity Shield";
	}

	@Override
	public String getDescription()
	{
		String s = "By bending space-time around the ship ";
		s += "it slows projectiles, reduces the range of beams and blocks graviton ";
		s += "weapons. It also slows other small ships such as fighters.";
		// The three sentences are joined before the inherited description is added as a further
		// line.
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	public boolean longRangeDetection()
	{
		return false;
	}

	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Gravity Strength";
	}

}
