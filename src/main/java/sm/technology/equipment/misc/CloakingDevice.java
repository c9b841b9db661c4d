/*
 * A tech level 50 stealth item with a battle stealth divider of 100 against Camouflage's 1, while
 * its system divider stays at 1. Its description puts its own two sentences before the inherited
 * text.
 */
package sm.technology.equipment.misc;

import sm.DataManager;

public class CloakingDevice extends StealthEquipment
{
	public CloakingDevice()
	{
		super();
		techLevel=50;
	}

	@Override
	public int getCost()
	{
		return 40;
	}

	@Override
	public int getDetection()
	{
		return 10;
	}

	@Override
	public int getId()
	{
		return 518;
	}

	@Override
	public String getName()
	{
		return "Cloaking Device";
	}

	@Override
	public String getImageFilename()
	{
		return super.getImageFilename()+"CloakingDevice.jpg";
	}
	
	@Override
	public String getDescription()
	{
		String s = "An improved version of the stealth system, this device directs all ";
		s += "EM traffic around a ship making it 99% less detectable in combat.";
		
		s = DataManager.addLineToText(s, super.getDescription());
		
		return s;
	}
	
	/**
	 * Passes the battle divider of 100 and the bonus to the inherited techModified, so any change
	 * to getBattleStealthDivider also changes this result.
	 */
	public int getAdvancement(int bonus)
	{
		return techModified(getBattleStealthDivider(),bonus);
	}

	@Override
	public int getBattleStealthDivider()
	{
		return 100;
	}

	@Override
	public int getSystemStealthDivider()
	{
		return 1;
	}

}
