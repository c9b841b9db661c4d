/*
 * Optional hull slot whose only valid equipment is reference equipment 293, added when the slot is
 * built.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class StarDriveSlot extends Slot {

  @Override
  protected void initialise() {
    required = false;
    getValidEquipment().add(ReferenceData.EQUIPMENTS.get(293));
  }
}
