/*
 * Optional slot allowing only equipment 503, which is one of PoweredSlot's choices.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ImpPoweredSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(503));
	}
}
