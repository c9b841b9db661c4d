/*
 * Reactor at tech level 80 whose only bonus override is an efficiency of 5. Speed and agility
 * bonuses stay 0, fuel cost stays 1, and it does not override getImageFilename.
 */
package sm.technology.equipment.reactor;

import sm.DataManager;

public class SubspaceReactor extends Reactor {
	public SubspaceReactor() 	{	techLevel=80;	}
	public int getEfficiencyBonus() { return 5; }
	public int getCost() { return 100; }
	public int getId() {	return 206;	}
	public String getName()	{	return "Subspace Reactor";	}
	public String getDescription()	{
		String text = "Rather than generate energy on the ship, a subspace reactor acts as a receiver ";
		text += "for a stream of energy generated from your base via a tiny wormhole. Power is limited but the amount of energy is vast.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
}
