/*
 * Required slot that narrows SensorSlot's choices to equipment 502 only.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class SensorSlotStandard extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(502));
	}
}
