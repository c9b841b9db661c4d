/*
 * Reactor with no constructor that trades efficiency for combat: battle speed and agility bonuses
 * of 2 each and an efficiency bonus of -3. Its other values, including fuel cost 1 and detection
 * 50, come from Reactor.
 */
package sm.technology.equipment.reactor;

import sm.DataManager;

public class CombustionReactor extends Reactor	{
	public int getBattleSpeedBonus() { return 2; }
	public int getAgilityBonus() { return 2; }
	public int getEfficiencyBonus() { return -3; }
	public int getCost() { return 40; }
	public int getId() {	return 201;	}
	public String getName()	{	return "Combustion Reactor";	}
	public String getDescription()	{
		String text = "Combustible materials produce energy, it is highly inefficient but its versatile ";
		text += "fuel-use makes it excellent in battle.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	public String getImageFilename(){
		return super.getImageFilename()+"CombustionReactor.jpg";
	}
}
