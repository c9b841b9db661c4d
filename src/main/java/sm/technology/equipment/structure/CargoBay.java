/*
 * Defines the basic cargo bay, a scaled item adding 25 percent cargo at mass 5 and cost 1;
 * SalvageBay and SubspaceCargoBay extend it and keep its cargo percent, image and upgrade text.
 */
package sm.technology.equipment.structure;

import sm.DataManager;
import sm.technology.equipment.ScaledEquipment;

public class CargoBay extends ScaledEquipment {
	
	public int getCost() {
		return 1;
	}
	
	public int getId() { return 500; }
	
	public String getName() {
		return "Cargo Bay";
	}

	public String getTreeNode() { return "System Trade"; }

	public int getMass() {
		return 5;
	}
	
	public int getCargoPct() {
		return 25;
	}
	
	public String getDescription() {
		String desc = "Standard cargo bay.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}

	public String getDescriptionUpgrade(int size, int techLvl) {
		return "+10% Cargo Capacity";
	}

	public String getImageFilename() {
		return super.getImageFilename()+"cargoBay1sm.jpeg";
	}
	
}
