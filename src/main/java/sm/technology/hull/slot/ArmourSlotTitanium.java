/*
 * Required slot allowing only equipment 103, built either with the default size or with a given
 * float slot size.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ArmourSlotTitanium extends Slot
{
	public ArmourSlotTitanium()
	{
	}

	public ArmourSlotTitanium(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(103));
	}
}
