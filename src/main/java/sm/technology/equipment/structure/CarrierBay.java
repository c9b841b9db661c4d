/*
 * Defines a scaled carrier bay at mass 10 and cost 3 in the System Efficiency tree; its two static
 * values are class-wide rather than per item.
 */
package sm.technology.equipment.structure;

import sm.DataManager;
import sm.technology.equipment.ScaledEquipment;

public class CarrierBay extends ScaledEquipment {
	
	/**
	 * Public and static, so a change here affects every carrier bay and every reader at once.
	 */
	public static int carriedFuelEfficiency = 225;
	public static int carriedMultiplier = 10;

	public int getCost() {
		return 3;
	}
	
	public int getId() { return 515; }
	
	public String getName() {
		return "Carrier Bay";
	}

	public String getTreeNode() { return "System Efficiency"; }

	public int getMass() {
		return 10;
	}

	public String getDescription() {
		String desc = "Enables a ship to carry smaller ships that have low ";
		desc+="fuel efficiency improving the fleet speed over long distances.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}

	public String getDescriptionUpgrade(int size, int techLvl) {
		return "+10% Carrier Capacity";
	}

	public String getImageFilename() {
		return super.getImageFilename()+"carrierBay2.jpeg";
	}
	
}
