/*
 * Base for fighter hulls. It is a military hull with target class 1 whose armour, fuel, thruster,
 * drive and reactor hooks add small fighter slots. It also reports that it attacks with its
 * leader.
 */
package sm.technology.hull;

import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ArmourSlotMilitary;
import sm.technology.hull.slot.DriveSlotThermoDynamic;
import sm.technology.hull.slot.FuelSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.ThrusterSlot;

public abstract class AbsFighterHull extends AbsMilitaryHull
{
	public AbsFighterHull()
	{
		super();
	}

	@Override
	public int getTargetClass()
	{
		return 1;
	}

	@Override
	protected void addArmourSlot()
	{
		addSlot(new ArmourSlotMilitary(0.5f));
	}

	@Override
	protected void addFuelSlot()
	{
		addSlot(new FuelSlot(0.5f));
	}

	@Override
	protected void addThrusterSlot()
	{
		addSlot(new ThrusterSlot(2.0f));
	}

	@Override
	protected void addDriveSlot()
	{
		addSlot(new DriveSlotThermoDynamic());
	}

	@Override
	protected void addReactorSlot()
	{
	    addSlot(new FighterReactorSlot());
	}

	/**
	 * Reactor slot with factor 0.7 that is required and accepts only the equipment with id 201. It
	 * is defined here instead of using the shared ReactorSlot type that the capital and trader
	 * hulls use.
	 */
	private class FighterReactorSlot extends Slot
	{
	    public FighterReactorSlot()
        {
            super(0.7f);
        }

        @Override
        protected void initialise()
        {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(201));
        }
	}

	@Override
	public boolean getAttackWithLeader()
	{
		return true;
	}
}
