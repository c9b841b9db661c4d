/*
 * Defines a battle scanner rated 30 with detection 2000, firepower 2 regardless of size, mass 20
 * and cost 5000, needing tech level 40; long-range detection stays off as for the other scanners.
 */
package sm.technology.equipment.sensor;

import sm.DataManager;

public class MilitaryScanner extends ScannerEquipment {

	public MilitaryScanner() {
		techLevel = 40;
	}
	
	public int getBattleSensor() {
		return 30;
	}
	
	public int getMass() {
		return 20;
	}
	
	public int getFirepower(int m) {
		return 2;
	}
	
	public int getCost() {
		return 5000;
	}
	
	public boolean longRangeDetection() {
		return false;
	}
	
	public int getDetection() {
		return 2000;
	}
	
	public int getId() { return 527; }
	
	public String getName() {
		return "Military Scanner";
	}
	
	public String getDescription() {
		String desc = "The Military Scanner improves sensors in battle only.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
	
	
}
