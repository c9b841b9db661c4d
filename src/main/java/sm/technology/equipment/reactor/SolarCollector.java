/*
 * Reactor with an efficiency bonus of 5 but penalties of -5 to battle speed and agility and -2 to
 * system speed. It has no constructor and does not override getImageFilename.
 */
package sm.technology.equipment.reactor;

import sm.DataManager;

public class SolarCollector extends Reactor	{
	public int getBattleSpeedBonus() { return -5; }
	public int getAgilityBonus() { return -5; }
	public int getSystemSpeedBonus() { return -2; }
	public int getEfficiencyBonus() { return 5; }
	public int getCost() { return 50; }
	/**
	 * Doubles the inherited detection, 50 from mass, to 100.
	 */
	public int getDetection() { return super.getDetection()*2; }
	public int getId() {	return 205;	}
	public String getName()	{	return "Solar Collector";	}
	public String getDescription()	{
		String text = "A more powerful version of the Photo-Electric Collector, ";
		text += "these absorb energy from the cosmic rays emitted by a nearby star.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
}
