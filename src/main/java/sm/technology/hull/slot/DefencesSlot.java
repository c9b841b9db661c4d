/*
 * Optional slot whose initialise permits only reference-data equipment 511.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class DefencesSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(511));
	}
}
