/*
 * Mass-scaled item under the System Trade tree node with zero firepower and zero detection,
 * weighing 20 and costing 10. It declares no constructor and implements no Advanceable methods.
 * Its upgrade text is a fixed string that ignores typeId and mass.
 */
package sm.technology.equipment.misc;

import sm.DataManager;
import sm.technology.equipment.EquipmentImpl;

public class Streamlining extends EquipmentImpl {
	public boolean isScaledByMass() { return true; }
	public int getCost() { return 10; }
	public int getFirepower(int mass) { return 0; }
	public int getId() {	return 519;	}
	public String getName()	{	return "Streamlining";	}
	public String getTreeNode() { return "System Trade"; }
	public int getMass() { return 20; }
	
	public String getDescription()	{
		String text = "Streamlining allows ships to dock on planets";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	
	public int getDetection() { return 0; }
	public boolean longRangeDetection() { return false; }
	
	/**
	 * The special description is just the display name.
	 */
	public String getSpecialDescription()
	{
		return getName();
	}
	
	public String getDescriptionUpgrade(int typeId, int mass){
		return "-10% Item Cost";
	}
	
	public String getImageFilename(){
		return super.getImageFilename()+"streamlining.jpeg";
	}
	
}
