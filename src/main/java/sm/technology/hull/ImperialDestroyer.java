/*
 * Defines the Imperium destroyer as a military capital hull. The constructor records a closed,
 * mirrored outline, then adds a shield slot, three optional misc slots and one all-round weapon
 * slot mounted at (0, 0). Both slot types are inner classes that read their allowed equipment from
 * ReferenceData.EQUIPMENTS when initialised. The remaining overrides return constants for image,
 * base size, id, command points, building level and display name.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialDestroyer extends AbsMilitaryCapitalHull {

    public ImperialDestroyer() {
        // Add outline
        addPoint(new LineDrawPoint2D(0, 1600));
        // Points mirror around 180 on the first value: 8 pairs with 352, 14 with 346, and 140 with
        // 220, each pair at the same second value.
        addPoint(new LineDrawPoint2D(8, 1550));
        addPoint(new LineDrawPoint2D(12, 1450));
        addPoint(new LineDrawPoint2D(15, 1250));
        addPoint(new LineDrawPoint2D(12, 1050));
        addPoint(new LineDrawPoint2D(8, 950));
        addPoint(new LineDrawPoint2D(14, 750));
        addPoint(new LineDrawPoint2D(16, 550));
        addPoint(new LineDrawPoint2D(40, 350));
        addPoint(new LineDrawPoint2D(60, 200));
        addPoint(new LineDrawPoint2D(90, 350));
        addPoint(new LineDrawPoint2D(140, 600));
        addPoint(new LineDrawPoint2D(130, 1000));
        addPoint(new LineDrawPoint2D(145, 1400));
        addPoint(new LineDrawPoint2D(170, 1400));
        addPoint(new LineDrawPoint2D(190, 1400));
        addPoint(new LineDrawPoint2D(215, 1400));
        addPoint(new LineDrawPoint2D(230, 1000));
        addPoint(new LineDrawPoint2D(220, 600));
        addPoint(new LineDrawPoint2D(270, 350));
        addPoint(new LineDrawPoint2D(300, 200));
        addPoint(new LineDrawPoint2D(320, 350));
        addPoint(new LineDrawPoint2D(344, 550));
        addPoint(new LineDrawPoint2D(346, 750));
        addPoint(new LineDrawPoint2D(352, 950));
        addPoint(new LineDrawPoint2D(348, 1050));
        addPoint(new LineDrawPoint2D(345, 1250));
        addPoint(new LineDrawPoint2D(348, 1450));
        addPoint(new LineDrawPoint2D(352, 1550));
        // Repeating (0, 1600) closes the outline at its starting point.
        addPoint(new LineDrawPoint2D(0, 1600));
        // shields
        addSlot(new ShieldSlot());
        // misc
        addSlot(new ImpDestroyerMiscSlot());
        addSlot(new ImpDestroyerMiscSlot());
        addSlot(new ImpDestroyerMiscSlot());
        // weapons
        WeaponSlot weaponSlot = new ImpDestroyerWeaponSlot(360, 12);
        // The only mount sits at (0, 0), and the slot's coverage of 360 lets that one position
        // serve every direction the slot allows.
        weaponSlot.getPositions().add(new WeaponPositionImpl(0, 0));
        addSlot(weaponSlot);
    }

    /**
     * An optional slot that accepts only equipment keys 507, 501 and 513.
     */
    private class ImpDestroyerMiscSlot extends Slot {
        @Override
        protected void initialise() {
            required = false;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(507));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(513));
        }
    }

    /**
     * A required weapon slot limited to equipment key 402.
     */
    private class ImpDestroyerWeaponSlot extends WeaponSlot {
        public ImpDestroyerWeaponSlot(int coverage, int powerPoints) {
            super(coverage, powerPoints);
        }

        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(402));
        }
    }

    @Override
    public String[] getImageFileList() {
        return pictures;
    }

    private static final String[] pictures = {"ImpCorvette"};

    @Override
    public int getBaseSize() {
        return 2800;
    }

    @Override
    public int getId() {
        return 12;
    }

    @Override
    public int getCommandPointsRequired() {
        // Building a destroyer needs 20 command points, compared with 10 for the frigate in this
        // package.
        return 20;
    }

    @Override
    public int getRequiredBuildingLevel() {
        // The hull can be built only once the building level reaches 12.
        return 12;
    }

    @Override
    public String getName() {
        return "Destroyer";
    }
}
