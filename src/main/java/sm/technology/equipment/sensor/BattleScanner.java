/*
 * Defines a battle-only scanner with fixed stats: battle sensor 20, detection 1000, firepower 1
 * whatever the size, and no long-range detection; tree node and image come from ScannerEquipment.
 */
package sm.technology.equipment.sensor;

import sm.DataManager;

public class BattleScanner extends ScannerEquipment {
	
	public BattleScanner() {
		techLevel = 20;
	}
	
	public int getBattleSensor() {
		return 20;
	}
	
	public int getMass() {
		return 2;
	}
	
	public int getFirepower(int size) {
		return 1;
	}
	
	public int getCost() {
		return 1000;
	}
	
	public boolean longRangeDetection() {
		return false;
	}
	
	public int getDetection() {
		return 1000;
	}
	
	public int getId() { return 526; }
	
	public String getName() {
		return "Battle Scanner";
	}
	
	public String getDescription() {
		String desc = "The Battle Scanner improves sensors in battle only.";
		// Joins the inherited description after this sentence.
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
	
}
