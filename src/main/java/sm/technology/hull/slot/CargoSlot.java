/*
 * Optional slot, either default or float-sized, allowing only equipment 500, which is one of
 * BulkSlot's ids.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class CargoSlot extends Slot
{
	public CargoSlot()
	{
	}

	public CargoSlot(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(500));
	}
}
