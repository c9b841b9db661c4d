/*
 * Optional slot, either default or float-sized, allowing only equipment 501, which BulkSlot also
 * accepts.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class FuelSlot extends Slot
{
	public FuelSlot()
	{
	}

	public FuelSlot(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
	}
}
