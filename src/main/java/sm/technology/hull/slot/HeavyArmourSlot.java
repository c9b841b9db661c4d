/*
 * Optional slot allowing only equipment 528, unlike the armour slots, which are required.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class HeavyArmourSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(528));
	}
}
