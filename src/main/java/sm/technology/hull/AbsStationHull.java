/*
 * Capital hull that does not move: its system speed and agility are both zero. Its standard slots
 * are limited to reactor, armour, sensor and scanner, added in that order.
 */
package sm.technology.hull;

public abstract class AbsStationHull extends AbsMilitaryCapitalHull
{
	public AbsStationHull()
	{
		super();
	}

	@Override
	protected void addStandardSlots()
	{
		addReactorSlot();
		addArmourSlot();
		addSensorSlot();
		addScannerSlot();
	}

	@Override
	public int getSystemSpeed()
	{
		return 0;
	}

	@Override
	public double getAgility()
	{
		return 0;
	}
}
