/*
 * Defines a cargo bay that also implements SalvageEquipment with a salvage rate of 250; it
 * overrides cost, mass, name and tree node but inherits CargoBay's 25 percent cargo, image and
 * upgrade text.
 */
package sm.technology.equipment.structure;

import sm.DataManager;
import sm.technology.equipment.SalvageEquipment;

public class SalvageBay extends CargoBay implements SalvageEquipment {
	
	public SalvageBay() {
		techLevel=20;
	}

	public int getCost() {
		return 5;
	}
	
	public int getId() { return 524; }
	
	public String getName() {
		return "Salvage Bay";
	}

	public String getTreeNode() { return "System Mining"; }

	public int getMass() {
		return 20;
	}
	
	public String getDescription() {
		String desc = "Cargo bay with additional equipment to retrieve salvage doubling the basic ship salvage rate";
		// super is CargoBay, so the result also holds the standard cargo bay sentence.
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}

	@Override
	public int getSalvageRate() {
		return 250;
	}

	
}
