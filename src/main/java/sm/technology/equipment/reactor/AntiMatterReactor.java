/*
 * Reactor at tech level 50 that overrides the Reactor defaults with a system speed bonus of 2, an
 * efficiency bonus of 4 and a fuel cost of 4 instead of 1. Its battle speed and agility bonuses
 * stay 0.
 */
package sm.technology.equipment.reactor;

import sm.DataManager;

public class AntiMatterReactor extends Reactor	{
	public AntiMatterReactor() {	techLevel=50;	}
	public int getSystemSpeedBonus() { return 2; }
	public int getEfficiencyBonus() { return 4; }
	public int getFuelCost() { return 4; }
	public int getCost() { return 80; }
	public int getId() {	return 204;	}
	public String getName()	{	return "Anti-Matter Reactor";	}
	public String getDescription()	{
		String text = "Anti-matter provides the purest most powerful form of atomic energy. ";
		text += "However mass production is complex and expensive.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	public String getImageFilename(){
		return super.getImageFilename()+"antimatterReactor.jpeg";
	}
}
