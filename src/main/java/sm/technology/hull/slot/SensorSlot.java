/*
 * Required slot allowing equipment 502 or 506, which are the single choices of SensorSlotStandard
 * and SensorSlotExtended.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class SensorSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(502));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(506));
	}
}
