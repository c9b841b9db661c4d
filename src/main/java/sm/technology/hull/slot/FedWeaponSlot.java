/*
 * Weapon slot whose required flag comes from the caller, not from initialise; initialise only
 * registers seven allowed equipment ids.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class FedWeaponSlot extends WeaponSlot
{
	public FedWeaponSlot(int angle, int coverage, int power, boolean required)
	{
		super(angle, coverage, power);
		// This is assigned after super returns, so it overrides any required value set during
		// superclass construction.
		this.required = required;
	}

	public FedWeaponSlot(int coverage, int power, boolean required)
	{
		// When no angle is given, the slot is built at angle 0.
		this(0, coverage, power, required);
	}

	@Override
	protected void initialise()
	{
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(301));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(401));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(306));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(360));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(363));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(325));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(410));
	}
}
