/*
 * Required armour slot whose initialise registers seven equipment entries, looked up by id in the
 * shared ReferenceData.EQUIPMENTS, as its allowed fittings.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ArmourSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(101));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(102));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(103));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(108));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(107));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(104));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(105));
	}
}
