/*
 * Weapon slot with the same constructors as FedWeaponSlot, but its initialise registers a
 * different set of five equipment ids.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ImpWeaponSlot extends WeaponSlot
{
	public ImpWeaponSlot(int angle, int coverage, int power, boolean required)
	{
		super(angle, coverage, power);
		// This is set after super returns, so the caller's value replaces any required setting
		// made while the superclass was built.
		this.required = required;
	}

	public ImpWeaponSlot(int coverage, int power, boolean required)
	{
		this(0, coverage, power, required);
	}

	@Override
	protected void initialise()
	{
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(320));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(322));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(321));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(405));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(402));
	}
}
