/*
 * Base for mining hulls with strategy 8, target class 2 and the name Miner. It reports itself as
 * armed and overrides the scanner hook to add a civilian scanner.
 */
package sm.technology.hull;

import sm.technology.hull.slot.ScannerSlotCivilian;

public abstract class AbsMinerHull extends HullImp
{
	public AbsMinerHull()
	{
	}

	@Override
	public int getStrategy()
	{
		return 8;
	}

	@Override
	public int getTargetClass()
	{
		return 2;
	}

	@Override
	protected void addScannerSlot()
	{
		addSlot(new ScannerSlotCivilian());
	}

	@Override
	public String getName()
	{
		return "Miner";
	}

	@Override
	public boolean isArmed()
	{
		return true;
	}
}
