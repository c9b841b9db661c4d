/*
 * Defines a scaled fuel-gathering item whose scoop rate of 10 feeds its description text. Its
 * other stats are constants, and its image name is the parent's image path with its own file name
 * appended.
 */
package sm.technology.equipment.fuel;

import sm.DataManager;
import sm.technology.equipment.ScaledEquipment;

public class FuelScoop extends ScaledEquipment
{
	
	public FuelScoop()
	{
		super();
	}
	
	
	/**
	 * getDescription divides this by 10 to show a percent, so the stored rate is ten times the
	 * figure the player sees.
	 */
	public int getScoopRate()
	{
		return 10;
	}


	@Override
	public int getCost()
	{
		return 20;
	}

	@Override
	public int getId()
	{
		return 530;
	}

	@Override
	public String getName()
	{
		return "Fuel Scoop";
	}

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
		// Float division keeps the decimal: 10 / 10f is 1.0, giving "+1.0% fuel per turn."
		String s = "+"+(getScoopRate()/10f)+"% fuel per turn.";
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Fuel Scoop Rate";
	}
	
	@Override
	public String getImageFilename()
	{
		// Appends this item's file name to whatever prefix the parent returns.
		return super.getImageFilename()+"fuelScoop.jpeg";
	}

}
