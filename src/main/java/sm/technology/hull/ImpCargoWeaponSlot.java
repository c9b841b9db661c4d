/*
 * Package-private weapon slot that forwards its coverage and power straight to WeaponSlot, marks
 * itself optional and adds reference-data equipment entry 320 as valid.
 */
package sm.technology.hull;

import sm.refdata.ReferenceData;
import sm.technology.hull.slot.WeaponSlot;

/**
 * Simple weaponslot to hold some cargo.
 * 
 */
class ImpCargoWeaponSlot extends WeaponSlot {

	public ImpCargoWeaponSlot(int coverage, int power) {
		super(coverage, power);
	}

	/**
	 * 
	 * @see sm.technology.hull.slot.WeaponSlot#initialise()
	 */
	@Override
	protected void initialise() {
		required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(320));
	}

}
