/*
 * Weapon slot that is marked required and whose initialise allows only reference-data equipment
 * 404.
 */
package sm.technology.hull;

import sm.refdata.ReferenceData;
import sm.technology.hull.slot.WeaponSlot;

public class WeaponSlotMiner extends WeaponSlot
{
	public WeaponSlotMiner(int coverage, int power)
	{
		super(coverage, power);
	}

	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(404));
	}
}
