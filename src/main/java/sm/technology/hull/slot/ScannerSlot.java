/*
 * Required slot allowing only equipment 525, the same as ScannerSlotCivilian.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ScannerSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(525));
	}
}
