/*
 * Required slot, built with the default size or a given float size, that narrows DriveSlot's
 * choices to equipment 250 only.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class DriveSlotThermoDynamic extends Slot
{
	public DriveSlotThermoDynamic()
	{
	}

	public DriveSlotThermoDynamic(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(250));
	}
}
