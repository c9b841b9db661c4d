/*
 * Defines a large scaled trading bay, mass 200 and detection 100, in the System Trade tree at tech
 * level 10 and cost 12.
 */
package sm.technology.equipment.structure;

import sm.DataManager;
import sm.technology.equipment.ScaledEquipment;

public class TradingBay extends ScaledEquipment {
	
	public TradingBay() {
		techLevel=10;
	}
	
	public int getCost() {
		return 12;
	}
	
	public int getId() { return 514; }
	
	public String getName() {
		return "Trading Bay";
	}

	public String getTreeNode() { return "System Trade"; }
	
	public int getMass() {
		return 200;
	}
	
	public int getDetection() {
		return 100;
	}

	public String getDescription() {
		// The three literals are concatenated without separators, so each ends in a space to keep
		// words apart; the inherited description is joined after.
		String desc = "This is a whole range of facilities that provide shopping, leisure and ";
		desc+="spacious quarters that turn a ship into a living economy that will ";
		desc+="generate income while travelling. Ideal for space stations.";
		desc=DataManager.addLineToText(desc,super.getDescription());
		return desc;
	}
	
	public String getDescriptionUpgrade(int size, int techLvl) {
		return "-10% Item Cost";
	}

}
