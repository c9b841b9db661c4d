/*
 * Defines the Imperium battleship hull as fixed data. The constructor records a closed outline of
 * 27 points, then adds one shield slot, four optional misc slots and three weapon slots, each
 * weapon slot with its own mount positions. The slot types are inner classes whose initialise
 * overrides fill their allowed-equipment lists from ReferenceData.EQUIPMENTS by numeric key, so
 * that map must already hold those keys when a hull is built. The remaining overrides return
 * constants for id, images, front profile and base size, and swap in a military scanner slot.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ScannerSlotMilitary;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

/**
 * Battleship built and used by the Imperium.
 */
public class ImperialBattleship extends AbsBattleshipHull {

    public ImperialBattleship() {
        // Add outline
        addPoint(new LineDrawPoint2D(0, 6400));
        // The outline is mirrored around 180 on the first value: 7 pairs with 353, 160 with 200,
        // and 165 with 195, each pair at the same second value.
        addPoint(new LineDrawPoint2D(7, 5840));
        addPoint(new LineDrawPoint2D(15, 4400));
        addPoint(new LineDrawPoint2D(38, 3200));
        addPoint(new LineDrawPoint2D(50, 3280));
        addPoint(new LineDrawPoint2D(90, 2480));
        addPoint(new LineDrawPoint2D(110, 2000));
        addPoint(new LineDrawPoint2D(133, 2560));
        addPoint(new LineDrawPoint2D(135, 3400));
        addPoint(new LineDrawPoint2D(160, 5400));
        addPoint(new LineDrawPoint2D(165, 5240));
        addPoint(new LineDrawPoint2D(165, 3200));
        addPoint(new LineDrawPoint2D(175, 6400));
        addPoint(new LineDrawPoint2D(180, 6400));
        addPoint(new LineDrawPoint2D(185, 6400));
        addPoint(new LineDrawPoint2D(195, 3200));
        addPoint(new LineDrawPoint2D(195, 5240));
        addPoint(new LineDrawPoint2D(200, 5400));
        addPoint(new LineDrawPoint2D(225, 3400));
        addPoint(new LineDrawPoint2D(227, 2560));
        addPoint(new LineDrawPoint2D(250, 2000));
        addPoint(new LineDrawPoint2D(270, 2480));
        addPoint(new LineDrawPoint2D(310, 3280));
        addPoint(new LineDrawPoint2D(322, 3200));
        addPoint(new LineDrawPoint2D(345, 4400));
        addPoint(new LineDrawPoint2D(353, 5840));
        // This repeats the first point, (0, 6400), so the outline ends where it began.
        addPoint(new LineDrawPoint2D(0, 6400));
        // shields
        addSlot(new ShieldSlot());
        // misc
        addSlot(new ImpBattleshipMiscSlot());
        // The four misc slots are separate instances of the same type, each with its own equipment
        // list.
        addSlot(new ImpBattleshipMiscSlot());
        addSlot(new ImpBattleshipMiscSlot());
        addSlot(new ImpBattleshipMiscSlot());
        // weapons
        WeaponSlot weaponSlot = new ImpBattleshipWeaponSlot(60, 16);
        // These two mounts at 315 and 45 mirror each other around 0, both at 5000.
        weaponSlot.getPositions().add(new WeaponPositionImpl(315, 5000));
        weaponSlot.getPositions().add(new WeaponPositionImpl(45, 5000));
        addSlot(weaponSlot);
        // Reassigning the variable leaves the slot already passed to addSlot untouched; the new
        // slot has coverage 360 and powerPoints 8.
        weaponSlot = new ImpBattleshipWeaponSlot(360, 8);
        weaponSlot.getPositions().add(new WeaponPositionImpl(45, 3000));
        weaponSlot.getPositions().add(new WeaponPositionImpl(315, 3000));
        weaponSlot.getPositions().add(new WeaponPositionImpl(180, 3000));
        addSlot(weaponSlot);
        // The third slot takes coverage 180 and powerPoints 12, with mounts mirrored at 90 and
        // 270.
        weaponSlot = new ImpBattleshipWeaponSlot(180, 12);
        weaponSlot.getPositions().add(new WeaponPositionImpl(90, 2000));
        weaponSlot.getPositions().add(new WeaponPositionImpl(270, 2000));
        addSlot(weaponSlot);
    }

    @Override
    protected void addScannerSlot() {
        // The military scanner slot is added in place of whatever the inherited addScannerSlot
        // would add.
        addSlot(new ScannerSlotMilitary());
    }

    @Override
    public int getId() {
        return 13;
    }

    /**
     * An optional slot that accepts only equipment keys 500, 501, 513 and 515.
     */
    private class ImpBattleshipMiscSlot extends Slot {
        @Override
        protected void initialise() {
            required = false;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(500));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(513));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(515));
        }
    }

    /**
     * A required weapon slot whose coverage and powerPoints come from the caller, and which
     * accepts only equipment keys 320 and 321.
     */
    private class ImpBattleshipWeaponSlot extends WeaponSlot {
        public ImpBattleshipWeaponSlot(int coverage, int powerPoints) {
            super(coverage, powerPoints);
        }

        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(320));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(321));
        }
    }

    @Override
    public String[] getImageFileList() {
        return pictures;
    }

    /**
     * getImageFileList returns this shared static array as is, without copying it, so every
     * instance hands out the same array.
     */
    private static final String[] pictures = {"ImpBattleship"};

    @Override
    public int getProfileFront() {
        return 60;
    }

    @Override
    public int getBaseSize() {
        // A base size of 6000 is the largest value returned by any hull here.
        return 6000;
    }

}
