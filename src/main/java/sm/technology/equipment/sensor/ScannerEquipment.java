/*
 * Base for battle scanners: subclasses supply getBattleSensor, and this class fixes their
 * tech-tree node, image name and upgrade text.
 */
package sm.technology.equipment.sensor;

import sm.technology.equipment.EquipmentImpl;

public abstract class ScannerEquipment extends EquipmentImpl {

	public abstract int getBattleSensor();
	
	public String getTreeNode() { return "Battle Scanner"; }
	
	public String getImageFilename() {
		return super.getImageFilename()+"Scanner.png";
	}
	
	public String getDescriptionUpgrade(int size, int techLvl) {
		return "+10% Battle Scanning";
	}
	
}
