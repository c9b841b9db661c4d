/*
 * Marks a hull as armed with garrison as its default role, and appends a camouflage slot after the
 * inherited standard slots.
 */
package sm.technology.hull;

import sm.fleet.AssignmentType;
import sm.technology.hull.slot.CamouflageSlot;

public abstract class AbsMilitaryHull extends HullImp
{
	public AbsMilitaryHull()
	{
		super();
	}

	@Override
	protected void addStandardSlots()
	{
		super.addStandardSlots();
		addSlot(new CamouflageSlot());
	}

	@Override
	public AssignmentType getDefaultRole()
	{
		return AssignmentType.GARRISON;
	}

	@Override
	public boolean isArmed()
	{
		return true;
	}
}
