/*
 * Required slot whose only allowed equipment is reference-data entry 504.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class CamouflageSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(504));
	}
}
