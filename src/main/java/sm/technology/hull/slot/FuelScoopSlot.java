/*
 * Optional slot permitting only reference-data equipment 530.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class FuelScoopSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(530));
	}
}
