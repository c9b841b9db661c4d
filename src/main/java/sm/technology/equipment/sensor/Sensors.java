/*
 * Defines the standard long-range sensor: system sensor 10, detection 100, long-range detection
 * on, mass 1, cost 100 and no firepower.
 */
package sm.technology.equipment.sensor;

import sm.DataManager;

/**
 * With no constructor, techLevel keeps the value EquipmentImpl gives it.
 */
public class Sensors extends SensorEquipment {
	
	public int getSystemSensor() {
		return 10;
	}
	
	public int getMass() {
		return 1;
	}
	
	public int getFirepower(int m) {
		return 0;
	}
	
	public int getCost() {
		return 100;
	}
	
	public int getDetection() {
		return 100;
	}
	
	public boolean longRangeDetection() {
		return true;
	}
	
	public int getId() { return 502; }
	
	public String getName() {
		return "Long Range Sensors";
	}
	
	public String getDescription() {
		String desc = "Standard sensors for all ships.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
	
}
