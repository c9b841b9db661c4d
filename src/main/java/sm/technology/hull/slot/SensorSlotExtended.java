/*
 * Required slot that narrows SensorSlot's choices to equipment 506 only.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class SensorSlotExtended extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(506));
	}
}
