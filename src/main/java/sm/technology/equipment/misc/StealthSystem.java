/*
 * Concrete stealth item at tech level 10 with a battle divider of 1 and a system divider of 10,
 * the bases that StealthEquipment's tech-adjusted totals start from. Its description joins its own
 * text with the inherited one through DataManager.addLineToText.
 */
package sm.technology.equipment.misc;

import sm.DataManager;

public class StealthSystem extends StealthEquipment {
	public StealthSystem() 	{	techLevel=10;	}
	public int getCost() { return 20; }
	
	public int getDetection() { return 10; }
	
	public int getId() 	{
		return 512;
	}

	public String getName()	{
		return "Stealth System";
	}
	
	public String getImageFilename(){
		return super.getImageFilename()+"StealthSystem.jpeg";
	}
	
	public String getDescription()	{
		String text = "Using magnetic fields and EM interference the stealth system ";
		text += "reduces a ships detection chance in combat by 90%.";
	
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}


	public int getBattleStealthDivider() {
		return 1;
	}


	public int getSystemStealthDivider() {
		return 10;
	}
	
}
