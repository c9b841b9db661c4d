/*
 * Optional slot allowing only equipment 515, which BulkSlot also accepts.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class CarrierSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(515));
	}
}
