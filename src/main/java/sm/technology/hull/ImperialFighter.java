/*
 * Defines the Imperium fighter, a small hull with a shield slot and one narrow weapon slot whose
 * mount distance comes from the inherited getSize. It also overrides addReactorSlot to add its own
 * reactor slot type, which allows a single equipment key. Equipment lists are filled from
 * ReferenceData.EQUIPMENTS in each slot's initialise. Constant overrides give id 3, one command
 * point, building level 4, base size 100, front profile 80, and a description that prepends its
 * own line to the inherited text.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

/**
 * Basic Fighter.
 */
public class ImperialFighter extends AbsFighterHull {

    public ImperialFighter() {
        // Add outline
        addPoint(new LineDrawPoint2D(0, 200));
        // The outline mirrors around 180 on the first value (5 with 355, 100 with 260), and the
        // final point repeats (0, 200).
        addPoint(new LineDrawPoint2D(5, 190));
        addPoint(new LineDrawPoint2D(10, 100));
        addPoint(new LineDrawPoint2D(20, 90));
        addPoint(new LineDrawPoint2D(100, 60));
        addPoint(new LineDrawPoint2D(105, 180));
        addPoint(new LineDrawPoint2D(120, 200));
        addPoint(new LineDrawPoint2D(145, 100));
        addPoint(new LineDrawPoint2D(165, 100));
        addPoint(new LineDrawPoint2D(170, 125));
        addPoint(new LineDrawPoint2D(190, 125));
        addPoint(new LineDrawPoint2D(195, 100));
        addPoint(new LineDrawPoint2D(215, 100));
        addPoint(new LineDrawPoint2D(240, 200));
        addPoint(new LineDrawPoint2D(255, 180));
        addPoint(new LineDrawPoint2D(260, 60));
        addPoint(new LineDrawPoint2D(340, 90));
        addPoint(new LineDrawPoint2D(350, 100));
        addPoint(new LineDrawPoint2D(355, 190));
        addPoint(new LineDrawPoint2D(0, 200));
        // shields
        addSlot(new ShieldSlot());
        // weapons
        WeaponSlot weaponSlot = new ImpFighterWeaponSlot(10, 2);
        // getSize() is evaluated here, inside the constructor, so the mount distance is fixed from
        // the size at construction time.
        weaponSlot.getPositions().add(new WeaponPositionImpl(0, getSize()));
        addSlot(weaponSlot);
    }

    /**
     * Required slot built with coverage 10 and powerPoints 2, accepting only equipment key 320.
     */
    private class ImpFighterWeaponSlot extends WeaponSlot {
        public ImpFighterWeaponSlot(int coverage, int powerPoints) {
            super(coverage, powerPoints);
        }

        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(320));
        }
    }

    /**
     * Passes 1.0F to the Slot constructor, marks the slot required, and allows only equipment key
     * 203.
     */
    private class FighterReactorSlot extends Slot {

        public FighterReactorSlot() {
            super(1.0F);
        }

        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(203));
        }
    }

    @Override
    protected void addReactorSlot() {
        // This override adds FighterReactorSlot instead of the reactor slot the inherited method
        // would add.
        addSlot(new ImperialFighter.FighterReactorSlot());
    }

    @Override
    public String[] getImageFileList() {
        return pictures;
    }

    private static final String[] pictures = {"ImpFighter"};

    @Override
    public int getId() {
        return 3;
    }

    @Override
    public int getCommandPointsRequired() {
        return 1;
    }

    @Override
    public int getRequiredBuildingLevel() {
        return 4;
    }

    @Override
    public int getBaseSize() {
        return 100;
    }

    @Override
    public int getProfileFront() {
        return 80;
    }

    @Override
    public String getName() {
        return "Fighter";
    }

    @Override
    public String getDescription() {
        // The fighter's own sentence comes first and ends in a newline, so the inherited
        // description starts on the next line.
        String result = "A fast fighter with limited armour.\n";
        result += super.getDescription();
        return result;
    }

    @Override
    public String getGraphicFilename() {
        // The graphic path is returned as a literal rather than built from the pictures array.
        return "images/spaceshipGraphics/ImpFighter";
    }
}
