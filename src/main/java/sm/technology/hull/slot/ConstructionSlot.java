/*
 * Optional slot, built with the default size or an explicit float size, permitting only
 * reference-data equipment 523.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ConstructionSlot extends Slot
{
	public ConstructionSlot()
	{
	}

	public ConstructionSlot(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(523));
	}
}
