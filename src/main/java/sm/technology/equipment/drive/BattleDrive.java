/*
 * Empty marker; Drive checks instanceof against it to choose battle labels.
 */
package sm.technology.equipment.drive;

import sm.technology.equipment.Equipment;

public interface BattleDrive extends Equipment {
	
}
