/*
 * Marker only; Drive picks its labels by testing for BattleDrive, not for this interface.
 */
package sm.technology.equipment.drive;

import sm.technology.equipment.Equipment;

public interface SystemDrive extends Equipment {
	
}
