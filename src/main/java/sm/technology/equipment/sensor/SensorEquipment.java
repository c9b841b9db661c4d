/*
 * Base for system sensors: subclasses supply getSystemSensor, and this class fixes their image
 * name, tech-tree node and upgrade text.
 */
package sm.technology.equipment.sensor;

import sm.technology.equipment.EquipmentImpl;

public abstract class SensorEquipment extends EquipmentImpl {

	
	public abstract int getSystemSensor();
	
	public String getImageFilename() {
		return super.getImageFilename()+"Sensors.jpg";
	}
	
	public String getTreeNode() { return "System Sensor"; }
	
	public String getDescriptionUpgrade(int size, int techLvl) {
		return "+10% System Scanning";
	}

}
