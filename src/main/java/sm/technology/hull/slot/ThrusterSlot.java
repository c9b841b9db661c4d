/*
 * Required hull slot that accepts only reference equipment 260. It has a constructor that takes
 * the slot size; the no-argument constructor gives size 1.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ThrusterSlot extends Slot {

  public ThrusterSlot() {
    super();
  }

  public ThrusterSlot(float slot) {
    super(slot);
  }

  @Override
  protected void initialise() {
    required = true;
    getValidEquipment().add(ReferenceData.EQUIPMENTS.get(260));
  }
}
