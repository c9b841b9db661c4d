/*
 * Base for large warships and stations, with strategy 3 and target class 3. Its hooks add
 * capital-sized slots: military armour, a reactor at 1.5, an ion drive at 2.0, thrusters at 1.4,
 * extended sensors and a battle scanner.
 */
package sm.technology.hull;

import sm.technology.hull.slot.ArmourSlotMilitary;
import sm.technology.hull.slot.DefencesSlot;
import sm.technology.hull.slot.DriveSlotIon;
import sm.technology.hull.slot.ReactorSlot;
import sm.technology.hull.slot.ScannerSlotBattle;
import sm.technology.hull.slot.SensorSlotExtended;
import sm.technology.hull.slot.ThrusterSlot;

public abstract class AbsMilitaryCapitalHull extends AbsMilitaryHull
{
	public AbsMilitaryCapitalHull()
	{
		super();
	}

	@Override
	public int getStrategy()
	{
		return 3;
	}

	@Override
	public int getTargetClass()
	{
		return 3;
	}

	@Override
	protected void addArmourSlot()
	{
		addSlot(new ArmourSlotMilitary());
	}

	@Override
	protected void addReactorSlot()
	{
	    addSlot(new ReactorSlot(1.5f));
	}

	@Override
	protected void addDriveSlot()
	{
		addSlot(new DriveSlotIon(2.0f));
	}

	@Override
	protected void addThrusterSlot()
	{
		addSlot(new ThrusterSlot(1.4f));
	}

	@Override
	protected void addSensorSlot()
	{
		addSlot(new SensorSlotExtended());
	}

	@Override
	protected void addScannerSlot()
	{
		addSlot(new ScannerSlotBattle());
	}

	@Override
	protected void addStandardSlots()
	{
		// Runs the military standard slots first, which append the camouflage slot, and then adds
		// the defences slot. Hulls that keep this method therefore carry both slots.
		super.addStandardSlots();
		addSlot(new DefencesSlot());
	}
}
