/*
 * Base for shields: subclasses give strength and charge rate; this class fixes mass 50,
 * size-scaled firepower and the shared tree node, image and upgrade text.
 */
package sm.technology.equipment.shield;

import sm.technology.equipment.EquipmentImpl;

public abstract class Shield extends EquipmentImpl {
	
	public boolean isScaledByMass() { return true; }
	
	public abstract int getStrength();
	
	public abstract int getChargeRate();
	
	public int getMass() {
		return 50;
	}
	
	public int getFirepower(int size) {
		// Truncated: size 1000 gives 1000^0.3 ≈ 7.9, so 7; size 0 gives 0; a negative size gives
		// NaN, cast to 0.
		return (int)Math.pow(size, 0.3);
	}
	
	public boolean longRangeDetection() {
		return false;
	}
	
	public String getTreeNode() { return "Battle Defence"; }
	
	public String getImageFilename() {
		return super.getImageFilename()+"Shield.jpg";
	}
	
	public String getDescriptionUpgrade(int size, int techLvl) {
		return "+10% Shield";
	}

}
