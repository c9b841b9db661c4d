/*
 * Optional slot allowing three equipment ids, 503, 507 and 516, all of which PoweredSlot also
 * lists.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class FedPoweredSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(503));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(507));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(516));
	}
}
