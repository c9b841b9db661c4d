/*
 * Required slot, either default or float-sized, that narrows DriveSlot's choices to equipment 251
 * alone.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class DriveSlotIon extends Slot
{
	public DriveSlotIon()
	{
	}

	public DriveSlotIon(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(251));
	}
}
