/*
 * Defines the Imperium freighter, a trader hull whose default assignment is TRADING. The
 * constructor records an 11-point closed outline, then adds a shield slot, two optional misc slots
 * and one weapon slot whose single mount sits at half of getSize(). The constant overrides give id
 * 15, 8 command points, building level 9, base size 1800 and front profile 50.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialFreighter extends AbsTraderHull {

    public ImperialFreighter() {
        addPoint(new LineDrawPoint2D(15, 400));
        addPoint(new LineDrawPoint2D(40, 204));
        addPoint(new LineDrawPoint2D(70, 300));
        addPoint(new LineDrawPoint2D(130, 380));
        addPoint(new LineDrawPoint2D(150, 380));
        addPoint(new LineDrawPoint2D(210, 380));
        addPoint(new LineDrawPoint2D(230, 380));
        addPoint(new LineDrawPoint2D(290, 300));
        addPoint(new LineDrawPoint2D(320, 204));
        addPoint(new LineDrawPoint2D(345, 400));
        // Repeating (15, 400) closes the outline at its starting point.
        addPoint(new LineDrawPoint2D(15, 400));
        addSlot(new ShieldSlot());
        addSlot(new ImpFreighterMiscSlot());
        addSlot(new ImpFreighterMiscSlot());
        // weapons
        WeaponSlot weaponSlot = new ImpCargoWeaponSlot(270, 3);
        // Integer division rounds down, so an odd size such as 1801 would give 900.
        weaponSlot.getPositions().add(new WeaponPositionImpl(0, getSize() / 2));
        addSlot(weaponSlot);
    }

    /**
     * An optional slot that accepts only equipment keys 501, 500 and 523.
     */
    private class ImpFreighterMiscSlot extends Slot {

        @Override
        protected void initialise() {
            required = false;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(500));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(523));
        }
    }

    @Override
    public String[] getImageFileList() {
        return pictures;
    }

    private static final String[] pictures = {"FedFrigate"};

    @Override
    public int getId() {
        return 15;
    }

    @Override
    public int getCommandPointsRequired() {
        return 8;
    }

    @Override
    public int getRequiredBuildingLevel() {
        return 9;
    }

    @Override
    public int getBaseSize() {
        return 1800;
    }

    @Override
    public int getProfileFront() {
        return 50;
    }

    @Override
    public String getName() {
        return "Freighter";
    }

    @Override
    public AssignmentType getDefaultRole() {
        // New freighters default to the TRADING assignment.
        return AssignmentType.TRADING;
    }

}
