/*
 * Mass-scaled Battle Defence item with zero firepower and detection, weighing 50. Its description
 * embeds the public replacement-cost constant. The upgrade text is a fixed string that does not
 * depend on typeId or mass.
 */
package sm.technology.equipment.misc;

import sm.DataManager;
import sm.technology.equipment.EquipmentImpl;

public class SurvivalPod extends EquipmentImpl {
	public boolean isScaledByMass() { return true; }
	public int getCost() { return 20; }
	public int getFirepower(int mass) { return 0; }
	public int getId() {	return 517;	}
	public String getName()	{	return "Survival Pods";	}
	public String getTreeNode() { return "Battle Defence"; }
	public int getMass() { return 50; }
	
	/**
	 * Public and static so other code can read the 30 percent figure that the description quotes;
	 * changing it changes the description text as well.
	 */
	public static final int replacementCostReductionPercent = 30;
	
	public String getDescription()	{
		String text = "Small craft capable of carrying crew to safety when their ship is destroyed. ";
		text += "This saves the cost of recruiting and retraining, cutting replacement costs by ";
		text += replacementCostReductionPercent + "%";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	
	public int getDetection() { return 0; }
	public boolean longRangeDetection() { return false; }
	
	public String getSpecialDescription()
	{
		return getName();
	}
	
	public String getDescriptionUpgrade(int typeId, int mass){
		return "-3% Rebuild Cost";
	}
	
	
}
