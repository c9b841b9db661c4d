/*
 * Defines a stronger, slower shield: strength 20 against EMShield's 10, charge rate 1 against 3,
 * cost 30 and detection 100; mass, size-based firepower and tree node come from Shield.
 */
package sm.technology.equipment.shield;

import sm.DataManager;

public class AtomicShield extends Shield {
	
	public AtomicShield() {
		techLevel=20;
	}
	
	public int getStrength() {
		return 20;
	}
	
	public int getChargeRate() {
		return 1;
	}
	
	public int getCost() {
		return 30;
	}
	
	public int getDetection() {
		return 100;
	}
	
	public int getId() { return 151; }
	
	public String getName() {
		return "Atomic Shield";
	}
	
	public String getDescription() {
		String desc = "Manipulating the strong nuclear atomic force can create a powerful shield.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
}
