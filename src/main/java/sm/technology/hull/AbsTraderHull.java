/*
 * Base for unarmed trading hulls with strategy 6 and target class 5. Its armour, scanner and
 * reactor hooks add civilian armour, a civilian scanner and a reactor slot at factor 0.5.
 */
package sm.technology.hull;

import sm.technology.hull.slot.ArmourSlotCivilian;
import sm.technology.hull.slot.ReactorSlot;
import sm.technology.hull.slot.ScannerSlotCivilian;

public abstract class AbsTraderHull extends HullImp
{
	public AbsTraderHull()
	{
		super();
	}

	@Override
	public int getStrategy()
	{
		return 6;
	}

	@Override
	public int getTargetClass()
	{
		return 5;
	}

	@Override
	protected void addArmourSlot()
	{
		addSlot(new ArmourSlotCivilian());
	}

	@Override
	protected void addScannerSlot()
	{
		addSlot(new ScannerSlotCivilian());
	}

	@Override
	protected void addReactorSlot()
	{
		addSlot(new ReactorSlot(0.5f));
	}

	@Override
	public boolean isArmed()
	{
		return false;
	}
}
