/*
 * Optional slot, either default or float-sized, allowing only equipment 529, which no other slot
 * here lists.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class FuelSlotHD extends Slot
{
	public FuelSlotHD()
	{
	}

	public FuelSlotHD(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(529));
	}
}
