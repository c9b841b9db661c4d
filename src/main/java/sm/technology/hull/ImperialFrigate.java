/*
 * Defines the Imperium frigate as a military capital hull. Its outline is one point path that
 * returns to (80, 100) and (280, 100) several times, so separate shapes are drawn without lifting
 * the line. It adds a shield slot, two optional misc slots and a 30-degree-coverage weapon slot
 * with mounts at 90 and 270, plus a military scanner slot. The mount distance is derived from the
 * base size and front profile, both of which this class fixes as constants.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ScannerSlotMilitary;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialFrigate extends AbsMilitaryCapitalHull {

    public ImperialFrigate() {
        // Add outline
        addPoint(new LineDrawPoint2D(280, 100));
        addPoint(new LineDrawPoint2D(280, 250));
        addPoint(new LineDrawPoint2D(335, 400));
        addPoint(new LineDrawPoint2D(353, 500));
        addPoint(new LineDrawPoint2D(7, 500));
        addPoint(new LineDrawPoint2D(25, 400));
        addPoint(new LineDrawPoint2D(80, 250));
        addPoint(new LineDrawPoint2D(80, 100));

        // This cross line at 150 runs from 20 to 340 and then returns to (280, 100), where the
        // next stretch of the path starts again.
        addPoint(new LineDrawPoint2D(20, 150));
        addPoint(new LineDrawPoint2D(340, 150));
        addPoint(new LineDrawPoint2D(280, 100));

        addPoint(new LineDrawPoint2D(80, 100));
        addPoint(new LineDrawPoint2D(80, 250));

        // This stretch and the one after (80, 100) trace the two sides outward from the centre,
        // mirrored around 180: 25 pairs with 335, and 90 with 270.
        addPoint(new LineDrawPoint2D(50, 500));
        addPoint(new LineDrawPoint2D(25, 800));
        addPoint(new LineDrawPoint2D(27, 840));
        addPoint(new LineDrawPoint2D(35, 780));
        addPoint(new LineDrawPoint2D(90, 550));
        addPoint(new LineDrawPoint2D(120, 550));
        addPoint(new LineDrawPoint2D(140, 500));
        addPoint(new LineDrawPoint2D(160, 450));

        addPoint(new LineDrawPoint2D(80, 100));
        addPoint(new LineDrawPoint2D(140, 180));
        addPoint(new LineDrawPoint2D(180, 110));
        addPoint(new LineDrawPoint2D(220, 180));
        addPoint(new LineDrawPoint2D(280, 100));

        addPoint(new LineDrawPoint2D(200, 450));
        addPoint(new LineDrawPoint2D(220, 500));
        addPoint(new LineDrawPoint2D(240, 550));
        addPoint(new LineDrawPoint2D(270, 550));
        addPoint(new LineDrawPoint2D(325, 780));
        addPoint(new LineDrawPoint2D(333, 840));
        addPoint(new LineDrawPoint2D(335, 800));
        addPoint(new LineDrawPoint2D(310, 500));
        addPoint(new LineDrawPoint2D(280, 250));
        // The path ends on (280, 100), the same point where it began.
        addPoint(new LineDrawPoint2D(280, 100));
        // Add slots


        // Shields
        addSlot(new ShieldSlot());
        // misc
        addSlot(new ImpFrigateMiscSlot());
        addSlot(new ImpFrigateMiscSlot());
        // weapons
        WeaponSlot weaponSlot = new ImpFrigateWeaponSlot(30, 10);
        // The distance is getBaseSize() * getProfileFront() / 100, which here is 800 * 30 / 100 =
        // 240; the multiplication happens before the integer division, so no fraction is lost
        // first.
        weaponSlot.getPositions().add(new WeaponPositionImpl(90, getBaseSize() * getProfileFront() / 100));
        weaponSlot.getPositions().add(new WeaponPositionImpl(270, getBaseSize() * getProfileFront() / 100));
        addSlot(weaponSlot);
    }

    @Override
    protected void addScannerSlot() {
        // The military scanner slot is added in place of whatever the inherited addScannerSlot
        // would add.
        addSlot(new ScannerSlotMilitary());
    }

    @Override
    public String[] getImageFileList() {
        return pictures;
    }

    private static final String[] pictures = {"ImpFrigate"};

    @Override
    public int getId() {
        return 11;
    }

    @Override
    public int getCommandPointsRequired() {
        return 10;
    }

    @Override
    public int getRequiredBuildingLevel() {
        return 8;
    }

    @Override
    public int getBaseSize() {
        return 800;
    }

    @Override
    public int getProfileFront() {
        return 30;
    }

    @Override
    public String getName() {
        return "Frigate";
    }

    @Override
    public String getGraphicFilename() {
        // The graphic path is fixed here and does not use the pictures array.
        return "images/spaceshipGraphics/ImpLightCarrier";
    }

    /**
     * An optional slot that accepts only equipment keys 501 and 515.
     */
    private class ImpFrigateMiscSlot extends Slot {

        @Override
        protected void initialise() {
            required = false;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(515));
        }
    }

    /**
     * A required weapon slot limited to equipment key 321.
     */
    private class ImpFrigateWeaponSlot extends WeaponSlot {
        public ImpFrigateWeaponSlot(int coverage, int powerPoints) {
            super(coverage, powerPoints);
        }

        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(321));
        }
    }

}
