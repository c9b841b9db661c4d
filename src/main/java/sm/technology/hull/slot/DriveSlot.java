/*
 * Required drive slot accepting four equipment ids. Of these, 250 and 251 are also the single
 * choices of DriveSlotThermoDynamic and DriveSlotIon.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class DriveSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(250));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(251));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(252));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(253));
	}
}
