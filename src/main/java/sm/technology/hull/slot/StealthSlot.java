/*
 * Required hull slot whose only valid equipment is reference equipment 512, added when the slot is
 * built.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class StealthSlot extends Slot {

  @Override
  protected void initialise() {
    required = true;
    getValidEquipment().add(ReferenceData.EQUIPMENTS.get(512));
  }
}
