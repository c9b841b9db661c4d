/*
 * Required slot allowing only equipment 518, which PoweredSlot also lists.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class CloakSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(518));
	}
}
