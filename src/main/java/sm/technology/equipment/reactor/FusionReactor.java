/*
 * Reactor at tech level 20 with a system speed bonus of 1 and an efficiency bonus of 2. Battle
 * speed and agility bonuses stay 0 and fuel cost stays 1 from Reactor. It costs 60.
 */
package sm.technology.equipment.reactor;

import sm.DataManager;

public class FusionReactor extends Reactor	{
	public FusionReactor() 	{	techLevel=20;	}
	public int getSystemSpeedBonus() { return 1; }
	public int getEfficiencyBonus() { return 2; }
	public int getCost() { return 60; }
	public int getId() {	return 203;	}
	public String getName()	{	return "Fusion Reactor";	}
	public String getDescription()	{
		String text = "More complex and more powerful than their atomic predecessor, nuclear fusion ";
		text += "reactors derive power by fusing atoms and harnessing the energy released in the process.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	public String getImageFilename(){
		return super.getImageFilename()+"FusionReactor.jpg";
	}
}
