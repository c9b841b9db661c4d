/*
 * Defines a system sensor rated 20 against 10 for Sensors, with long-range detection on, detection
 * 1000, mass 50 and no firepower at any size; image and tree node come from SensorEquipment.
 */
package sm.technology.equipment.sensor;

import sm.DataManager;

public class ExtendedSensors extends SensorEquipment {

	public ExtendedSensors() {
		techLevel=20;
	}
	
	public int getSystemSensor() {
		return 20;
	}
	
	public int getMass() {
		return 50;
	}
	
	public int getFirepower(int m) {
		return 0;
	}
	
	public int getCost() {
		return 5000;
	}
	
	public int getDetection() {
		return 1000;
	}
	
	public int getId() { return 506; }
	
	public boolean longRangeDetection() {
		return true;
	}
	
	public String getName() {
		return "Extended Sensors";
	}
	
	public String getDescription() {
		String desc = "Extended sensors improve the range of enemy detection in the Star System.";
		// Appends the inherited text after this sentence.
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
}
