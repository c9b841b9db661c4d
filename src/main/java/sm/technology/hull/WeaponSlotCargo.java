/*
 * Package-private weapon slot that is marked optional and whose initialise adds only
 * reference-data equipment 301.
 */
package sm.technology.hull;

import sm.refdata.ReferenceData;
import sm.technology.hull.slot.WeaponSlot;

class WeaponSlotCargo extends WeaponSlot
{
	public WeaponSlotCargo(int coverage, int power)
	{
		super(coverage, power);
	}

	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(301));
	}
}
