/*
 * Required slot, either default or float-sized, allowing only equipment 202; ReactorSlotFusion
 * differs only in using 203.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ReactorSlot extends Slot
{
	public ReactorSlot()
	{
	}

	public ReactorSlot(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(202));
	}
}
