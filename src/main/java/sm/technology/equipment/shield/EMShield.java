/*
 * Defines the basic shield: strength 10, charge rate 3, cost 25 and detection 75.
 */
package sm.technology.equipment.shield;

import sm.DataManager;

public class EMShield extends Shield {
	
	public int getStrength() {
		return 10;
	}
	
	public int getChargeRate() {
		return 3;
	}
	
	public int getCost() {
		return 25;
	}
	
	public int getDetection() {
		return 75;
	}
	
	public int getId() { return 150; }
	
	public String getName() {
		return "EM Shield";
	}
	
	public String getDescription() {
		// The trailing space separates this sentence from the next one appended to it.
		String desc = "This shield uses electromagnetic deflection. ";
		desc+="Not very powerful but recharges quickly.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
}
