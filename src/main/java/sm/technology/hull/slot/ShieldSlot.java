/*
 * Optional hull slot whose only valid equipment is reference equipment 150, added when the slot is
 * built.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ShieldSlot extends Slot{

  @Override
  protected void initialise() {
    required = false;
    getValidEquipment().add(ReferenceData.EQUIPMENTS.get(150));
  }
}
