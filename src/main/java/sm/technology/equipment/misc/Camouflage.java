/*
 * Low-end stealth item with a light mass of 10, a cost of 20, zero detection and stealth dividers
 * of 1 for both battle and system. It joins its own description line with the inherited one.
 */
package sm.technology.equipment.misc;

import sm.DataManager;

public class Camouflage extends StealthEquipment
{
	
	@Override
	public int getMass()
	{
		return 10;
	}
	
	@Override
	public int getCost()
	{
		return 20;
	}

	@Override
	public int getDetection()
	{
		return 0;
	}

	@Override
	public int getId()
	{
		return 504;
	}

	@Override
	public String getName()
	{
		return "Camouflage";
	}

	@Override
	public String getImageFilename()
	{
		return super.getImageFilename()+"Camouflage.jpg";
	}
	
	@Override
	public String getDescription()
	{
		String s = "Camouflage makes ships harder to detect in combat. It adds only a little extra mass and cost.";
		s = DataManager.addLineToText(s, super.getDescription());
		
		return s;
	}

	@Override
	public int getBattleStealthDivider()
	{
		// CloakingDevice returns 100 here, so this item's 1 is the lower of the two battle
		// dividers.
		return 1;
	}

	@Override
	public int getSystemStealthDivider()
	{
		// Both stealth items return 1 for the system divider.
		return 1;
	}
	
}
