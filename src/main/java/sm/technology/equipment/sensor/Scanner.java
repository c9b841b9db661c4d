/*
 * Defines the basic short-range combat scanner: battle sensor 10, detection 1000, no firepower,
 * mass 1 and cost 100.
 */
package sm.technology.equipment.sensor;

import sm.DataManager;

/**
 * No constructor sets techLevel, so it keeps the value EquipmentImpl gives it.
 */
public class Scanner extends ScannerEquipment {

	public int getBattleSensor() {
		return 10;
	}
	
	public int getMass() {
		return 1;
	}
	
	public int getFirepower(int size) {
		return 0;
	}
	
	public int getCost() {
		return 100;
	}
	
	public boolean longRangeDetection() {
		return false;
	}
	
	public int getDetection() {
		return 1000;
	}
	
	public int getId() { return 525; }
	
	public String getName() {
		return "Short Range Scanner";
	}
	
	public String getDescription() {
		String desc = "Standard short range scanners used in combat.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
	
}
