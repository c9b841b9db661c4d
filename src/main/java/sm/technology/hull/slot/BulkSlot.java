/*
 * Optional general-purpose slot. Its initialise marks it not required and grants ten equipment
 * entries from ReferenceData.EQUIPMENTS, including the single choices of CargoSlot (500), FuelSlot
 * (501), HydroponicBaySlot (505) and CarrierSlot (515).
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class BulkSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(500));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(513));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(515));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(505));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(524));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(508));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(510));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(517));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(514));
	}

}
