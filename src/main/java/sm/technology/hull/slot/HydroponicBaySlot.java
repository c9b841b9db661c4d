/*
 * Optional slot, built with the default size or an explicit float size, allowing only equipment
 * 505, which BulkSlot also accepts.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class HydroponicBaySlot extends Slot
{
	public HydroponicBaySlot()
	{
	}

	public HydroponicBaySlot(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(505));
	}
}
