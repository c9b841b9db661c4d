/*
 * Defines the scout hull, a HullImp subclass. The constructor lays out a closed outline of 22
 * vertices, then adds streamlining, camouflage and a required built-in weapon slot. The overridden
 * add hooks choose its fuel, drive, armour, sensor and scanner slots. The other methods return
 * fixed values for cost, build level, images, size, id, name and role, and isArmed reports false.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ArmourSlotCivilian;
import sm.technology.hull.slot.CamouflageSlot;
import sm.technology.hull.slot.DriveSlotIon;
import sm.technology.hull.slot.FuelSlot;
import sm.technology.hull.slot.ScannerSlotMilitary;
import sm.technology.hull.slot.SensorSlotExtended;
import sm.technology.hull.slot.StreamliningSlot;
import sm.technology.hull.slot.WeaponSlot;

/**
 * This class implements the scout hull.
 */
public class HullScout extends HullImp {

    /** The filenames of the pictures. */
    private static final String[] pictures = { "Shuttle2" };

    /**
     * Constructor.
     */
    public HullScout() {
	// The vertex list is mirrored about x = 180, e.g. (15, 369) and (345, 369), and its last point
	// repeats the first, (0, 360), closing the shape; HullShuttle uses the identical list.
	addPoint(new LineDrawPoint2D(0, 360));
	addPoint(new LineDrawPoint2D(15, 369));
	addPoint(new LineDrawPoint2D(90, 150));
	addPoint(new LineDrawPoint2D(90, 240));
	addPoint(new LineDrawPoint2D(45, 339));
	addPoint(new LineDrawPoint2D(60, 480));
	addPoint(new LineDrawPoint2D(120, 480));
	addPoint(new LineDrawPoint2D(135, 339));
	addPoint(new LineDrawPoint2D(110, 255));
	addPoint(new LineDrawPoint2D(120, 174));
	addPoint(new LineDrawPoint2D(160, 270));
	addPoint(new LineDrawPoint2D(200, 270));
	addPoint(new LineDrawPoint2D(240, 174));
	addPoint(new LineDrawPoint2D(250, 255));
	addPoint(new LineDrawPoint2D(225, 339));
	addPoint(new LineDrawPoint2D(240, 480));
	addPoint(new LineDrawPoint2D(300, 480));
	addPoint(new LineDrawPoint2D(315, 339));
	addPoint(new LineDrawPoint2D(270, 240));
	addPoint(new LineDrawPoint2D(270, 150));
	addPoint(new LineDrawPoint2D(345, 369));
	addPoint(new LineDrawPoint2D(0, 360));

	addSlot(new StreamliningSlot());
	addSlot(new CamouflageSlot());

	WeaponSlot slot = new WeaponSlotScout();
	// The mount sits at (0, 360), the same values as the outline's first vertex.
	slot.getPositions().add(new WeaponPositionImpl(0, 360));
	addSlot(slot);
    }

    @Override
    protected void addFuelSlot() {
	// Fuel slot built with 3.0F, a smaller value than the 5.0F HullStarship passes to its
	// FuelSlotHD.
	addSlot(new FuelSlot(3.0F));
    }

    @Override
    public int getStrategy() {
	return 5;
    }

    @Override
    public int getTargetClass() {
	return 2;
    }

    /**
     * Weaponslot for builtin weapon.
     * 
     */
    private class WeaponSlotScout extends WeaponSlot {

	/**
	 * Constructor.
	 */
	public WeaponSlotScout() {
	    // Passes 6 and 3 to WeaponSlot, well below the 30 and 120 used as first values by the
	    // shuttle and miner built-in slots.
	    super(6, 3);
	}

	/**
	 * 
	 * @see sm.technology.hull.slot.WeaponSlot#initialise()
	 */
	@Override
	protected void initialise() {
	    // Marks this built-in mount as required and adds reference-data entry 366 to its valid
	    // equipment.
	    required = true;
	    getValidEquipment().add(ReferenceData.EQUIPMENTS.get(366));
	}
    }

    @Override
    protected void addDriveSlot() {
	addSlot(new DriveSlotIon(1.8F));
    }

    @Override
    protected void addArmourSlot() {
	addSlot(new ArmourSlotCivilian());
    }

    @Override
    protected void addSensorSlot() {
	addSlot(new SensorSlotExtended());
    }

    @Override
    protected void addScannerSlot() {
	addSlot(new ScannerSlotMilitary());
    }

    @Override
    public int getCommandPointsRequired() {
	return 3;
    }

    @Override
    public int getRequiredBuildingLevel() {
	return 5;
    }

    @Override
    public String[] getImageFileList() {
	return pictures;
    }

    @Override
    public int getProfileFront() {
	return 50;
    }

    @Override
    public int getBaseSize() {
	return 300;
    }

    @Override
    public int getId() {
	return 21;
    }

    @Override
    public String getName() {
	return "Scout";
    }

    @Override
    public String getGraphicFilename() {
	return "images/spaceshipGraphics/Scout";
    }

    @Override
    public boolean isAvailable(Player player) {
	return true;
    }

    @Override
    public AssignmentType getDefaultRole() {
	return AssignmentType.EXPLORING;
    }

    @Override
    public boolean isArmed() {
	return false;
    }
}
