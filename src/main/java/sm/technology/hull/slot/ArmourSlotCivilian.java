/*
 * Required slot allowing only equipment 102, built either with the default size or with a given
 * float slot size.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class ArmourSlotCivilian extends Slot
{
	public ArmourSlotCivilian()
	{
	}

	public ArmourSlotCivilian(float slotSize)
	{
		super(slotSize);
	}

	@Override
	protected void initialise()
	{
		this.required = true;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(102));
	}
}
