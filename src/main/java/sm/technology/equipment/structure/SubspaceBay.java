/*
 * Defines a high-tech scaled bay, tech level 80, whose mass is negative at -80, so any total that
 * adds item masses drops when it is fitted; detection is low at 5.
 */
package sm.technology.equipment.structure;

import sm.DataManager;
import sm.technology.equipment.ScaledEquipment;

public class SubspaceBay extends ScaledEquipment {

	public SubspaceBay() {
		techLevel=80;
	}
	
	public int getCost() {
		return 40;
	}
	
	public int getId() { return 508; }
	
	public String getName() {
		return "Subspace Bay";
	}
	
	public String getTreeNode() { return "System Efficiency"; }
	
	public int getMass() {
		return -80;
	}
	
	public int getDetection() {
		return 5;
	}
	
	public String getDescription() {
		String desc = "A subspace portal can be opened in-flight to store non-essential ";
		desc+="equipment, in effect reducing a ship's mass by upto 25%.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}

	/**
	 * Fixed text whatever size and techLvl are passed.
	 */
	public String getDescriptionUpgrade(int size, int techLvl) {
		return "-10% Item Cost";
	}

	public String getImageFilename() {
		return super.getImageFilename()+"cargoBay2sm.jpeg";
	}
	
}
