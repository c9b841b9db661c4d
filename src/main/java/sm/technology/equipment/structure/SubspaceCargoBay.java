/*
 * Defines a CargoBay variant needing tech level 50, with mass 10, cost 20 and detection 1; cargo
 * percent, tree node, image and upgrade text are inherited from CargoBay.
 */
package sm.technology.equipment.structure;

import sm.DataManager;

public class SubspaceCargoBay extends CargoBay {

	public SubspaceCargoBay() {
		techLevel = 50;
	}
	
	public int getCost() {
		return 20;
	}
	
	public int getId() { return 510; }
	
	public String getName() {
		return "Subspace Cargo Bay";
	}
	
	public int getMass() {
		return 10;
	}
	
	public int getDetection() {
		return 1;
	}
	
	public String getDescription() {
		String desc = "A subspace portal can be opened when stationary to store cargo ";
		desc+="without affecting ship mass.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}

	/**
	 * Returns only the name, with no figures.
	 */
	public String getSpecialDescription() {
		return getName();
	}
	
}
