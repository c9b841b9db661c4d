/*
 * Builds the Federation turret hull. Unlike the station hulls it adds no points, only two slots
 * built from private inner slot classes: one optional and one required, each allowing a single
 * equipment entry from ReferenceData. It needs building level 7 and 2 command points.
 */
package sm.technology.hull;

import sm.refdata.ReferenceData;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class FederationTurret extends Turret
{
	private final static String[] pictures =
    {
        "FedTurret1",
        "FedTurret2"
    };

    public FederationTurret()
    {
    	super();

    	addSlot(new FedTurretMiscSlot());

    	// 1 weapon slot
    	WeaponSlot ws = new FedTurretWeaponSlot(15, 5);

		ws.getPositions().add(new WeaponPositionImpl(0, 400));

    	addSlot(ws);
    }

	@Override
	public String[] getImageFileList() { return pictures; }

	@Override
	public int getId() { return FEDERATION_TURRET; }

	@Override
	public int getRequiredBuildingLevel()
    {
        return 7;
    }

    /**
     * A non-static inner class, so each slot keeps a reference to the turret that created it.
     * initialise sets the slot's rules directly rather than through constructor arguments.
     */
    private class FedTurretMiscSlot extends Slot
    {
    	@Override
		protected void initialise()
		{
    		this.required = false;
    		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(507));
    	}
    }

    /**
     * Passes coverage and priority straight to WeaponSlot. The turret builds it with 15 and 5 and
     * gives it one position at 0, 400.
     */
    private class FedTurretWeaponSlot extends WeaponSlot
    {
    	public FedTurretWeaponSlot(final int coverage, final int priority)
    	{
    		super(coverage, priority);
    	}

    	@Override
		protected void initialise()
		{
    		this.required = true;
    		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(306));
    	}
    }

    @Override
	public int getCommandPointsRequired() { return 2; }
}
