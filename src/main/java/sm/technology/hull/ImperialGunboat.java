/*
 * Defines the Imperium gunboat, a small military hull. The constructor records a 20-point closed
 * outline, adds a shield slot and a 270-coverage weapon slot with one mount at (0, 0), and
 * overrides addDriveSlot to use a thermodynamic drive slot. The weapon slot type accepts only
 * equipment key 405. The remaining overrides return constants for id, command points, base size,
 * front profile, name and target class, along with a graphic path taken from a literal.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.DriveSlotThermoDynamic;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialGunboat extends AbsMilitaryHull {

    public ImperialGunboat() {
        // Add outline
        addPoint(new LineDrawPoint2D(0, 500));
        // The points mirror around 180 on the first value (10 with 350, 160 with 200), and the
        // last point repeats (0, 500) to close the shape.
        addPoint(new LineDrawPoint2D(10, 420));
        addPoint(new LineDrawPoint2D(30, 240));
        addPoint(new LineDrawPoint2D(60, 265));
        addPoint(new LineDrawPoint2D(120, 265));
        addPoint(new LineDrawPoint2D(160, 185));
        addPoint(new LineDrawPoint2D(170, 250));
        addPoint(new LineDrawPoint2D(150, 390));
        addPoint(new LineDrawPoint2D(160, 420));
        addPoint(new LineDrawPoint2D(170, 500));
        addPoint(new LineDrawPoint2D(190, 500));
        addPoint(new LineDrawPoint2D(200, 420));
        addPoint(new LineDrawPoint2D(210, 390));
        addPoint(new LineDrawPoint2D(190, 240));
        addPoint(new LineDrawPoint2D(200, 185));
        addPoint(new LineDrawPoint2D(240, 265));
        addPoint(new LineDrawPoint2D(300, 265));
        addPoint(new LineDrawPoint2D(330, 250));
        addPoint(new LineDrawPoint2D(350, 420));
        addPoint(new LineDrawPoint2D(0, 500));
        // add shields
        addSlot(new ShieldSlot());
        // weapons
        WeaponSlot weaponSlot = new ImpClipperWeaponSlot(270, 3);
        // One mount at (0, 0) serves the whole 270-degree coverage; the slot has 3 powerPoints.
        weaponSlot.getPositions().add(new WeaponPositionImpl(0, 0));
        addSlot(weaponSlot);
    }

    @Override
    protected void addDriveSlot() {
        // A DriveSlotThermoDynamic is added in place of whatever the inherited addDriveSlot would
        // add.
        addSlot(new DriveSlotThermoDynamic());
    }

    /**
     * A required weapon slot whose constructor passes coverage and powerPoints straight through,
     * accepting only equipment key 405.
     */
    private class ImpClipperWeaponSlot extends WeaponSlot {
        public ImpClipperWeaponSlot(int coverage, int powerPoints) {
            super(coverage, powerPoints);
        }

        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(405));
        }
    }

    @Override
    public String[] getImageFileList() {
        return pictures;
    }

    private static final String[] pictures = {"ImpGunboat"};

    @Override
    public int getId() {
        return 14;
    }

    @Override
    public int getCommandPointsRequired() {
        return 3;
    }

    @Override
    public int getBaseSize() {
        return 200;
    }

    @Override
    public int getProfileFront() {
        return 40;
    }

    @Override
    public String getName() {
        return "Gunboat";
    }

    @Override
    public int getTargetClass() {
        // The gunboat reports target class 2; no other hull here overrides getTargetClass.
        return 2;
    }

    @Override
    public String getGraphicFilename() {
        // The graphic path is a literal that does not use the pictures array.
        return "images/spaceshipGraphics/ImpClipper";
    }

}
