/*
 * Required reactor variant, built with the default size or a given float size, allowing only
 * reference-data equipment 203.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ReactorSlotFusion extends Slot
{
	public ReactorSlotFusion()
	{
	}

	public ReactorSlotFusion(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(203));
	}
}
