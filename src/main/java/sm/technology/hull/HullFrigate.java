/*
 * Defines the frigate hull: a closed outline mirrored about x = 0, four extra slots, a fuel slot
 * built with 3.0F, and fixed values for command points, building level, front profile, base size,
 * id and name. The HullImp constructor calls addStandardSlots before this constructor body runs,
 * so the overridden addFuelSlot takes effect there. The slots added here then receive the keys
 * after the standard ones. The picture names are turned into file paths by HullImp, while the line
 * graphic uses a separate file name.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.CargoSlot;
import sm.technology.hull.slot.CarrierSlot;
import sm.technology.hull.slot.FuelSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class HullFrigate extends AbsMilitaryCapitalHull {
    /**
     * Indexed by HullImp.getPictureFilename, so index 0 gives images/spaceships/FedCorvette.jpg
     * and index 1 the second name.
     */
    private static final String[] pictures = {"FedCorvette", "FedCorvette2"};

    public HullFrigate() {
        //Hull Outline
        addPoint(new LineDrawPoint2D( true,  80, 1200));
        // Points use the boolean constructor with x, y values; the right half runs from y 1200
        // down to y -1200, and each point is repeated with x negated on the way back up, so the
        // outline is mirror-symmetric.
        addPoint(new LineDrawPoint2D( true, 180, 1100));
        addPoint(new LineDrawPoint2D( true, 180,	1000));
        addPoint(new LineDrawPoint2D( true,  80,	 900));
        addPoint(new LineDrawPoint2D( true, 180,	 800));
        addPoint(new LineDrawPoint2D( true, 180,   0));
        addPoint(new LineDrawPoint2D( true, 360,   0));
        addPoint(new LineDrawPoint2D( true, 360,	-250));
        addPoint(new LineDrawPoint2D( true, 180,	-250));
        addPoint(new LineDrawPoint2D( true, 180,	-350));
        addPoint(new LineDrawPoint2D( true, 360,	-350));
        addPoint(new LineDrawPoint2D( true, 360,	-600));
        addPoint(new LineDrawPoint2D( true, 180,	-600));
        addPoint(new LineDrawPoint2D( true, 180,	-750));
        addPoint(new LineDrawPoint2D( true, 270,	-840));	//Corners
        addPoint(new LineDrawPoint2D( true, 270, -1200));
        addPoint(new LineDrawPoint2D( true,  80, -1200));
        addPoint(new LineDrawPoint2D( true,  80, -1020));
        addPoint(new LineDrawPoint2D( true, -80, -1020));
        addPoint(new LineDrawPoint2D( true, -80, -1200));
        addPoint(new LineDrawPoint2D( true,-270, -1200));
        addPoint(new LineDrawPoint2D( true,-270, -840));	//Corners
        addPoint(new LineDrawPoint2D( true,-180,	-750));
        addPoint(new LineDrawPoint2D( true,-180,	-600));
        addPoint(new LineDrawPoint2D( true,-360,	-600));
        addPoint(new LineDrawPoint2D( true,-360,	-350));
        addPoint(new LineDrawPoint2D( true,-180,	-350));
        addPoint(new LineDrawPoint2D( true,-180,	-250));
        addPoint(new LineDrawPoint2D( true,-360,	-250));
        addPoint(new LineDrawPoint2D( true,-360,   0));
        addPoint(new LineDrawPoint2D( true,-180,   0));
        addPoint(new LineDrawPoint2D( true,-180,	 800));
        addPoint(new LineDrawPoint2D( true, -80,	 900));
        addPoint(new LineDrawPoint2D( true,-180,	1000));
        addPoint(new LineDrawPoint2D( true,-180,	1100));
        addPoint(new LineDrawPoint2D( true, -80,	1200));
        // Repeats the first point so the last segment closes the outline.
        addPoint(new LineDrawPoint2D( true,  80, 1200));
        
        // Not required, and accepts only the equipment stored under id 507 in ReferenceData.
        addSlot(new FedFrigateMiscSlot2());
        addSlot(new CarrierSlot());
        addSlot(new CargoSlot());
        WeaponSlot ws;
        // Coverage 270 and power 12, with one position on the centre line at (0, 600); only the
        // equipment under id 306 is valid for it.
        ws = new FrigateWeaponSlot(270, 12);
        // The position has to be in place before initialiseHull runs, because that call has each
        // weapon slot recalculate its angle and distance.
        ws.getPositions().add(new WeaponPositionImpl(0, 600));
        addSlot(ws);
    }

    @Override
    protected void addFuelSlot() {
        // Replaces HullImp's no-argument FuelSlot; it runs from the HullImp constructor, during
        // addStandardSlots.
        addSlot(new FuelSlot(3.0F));
    }


    private class FedFrigateMiscSlot2 extends Slot {
        @Override
        protected void initialise() {
            required = false;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(507)));
        }
    }

    private class FrigateWeaponSlot extends WeaponSlot {
        public FrigateWeaponSlot(int coverage, int power) {
            super(coverage, power);
        }
        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(306)));
        }
    }

    @Override
    public int getCommandPointsRequired() {
        // Feeds HullImp.getBuildPointsRequired: 10 to the power 1.6 is about 39.8, truncated to 39
        // before being passed to DataManager.sigFig.
        return 10;
    }

    @Override
    public int getRequiredBuildingLevel() {
        // Overrides HullImp's size-based level, which for a base size of 800 would loop up to 7,
        // since 160 × 1.3^6 ≈ 772 is still below 800.
        return 5;
    }

    @Override
    public String getGraphicFilename() {
        return "images/spaceshipGraphics/FedLightCarrier";
    }

    @Override
    public String[] getImageFileList() {
        return pictures;
    }

    @Override
    public int getProfileFront() {
        // Lowers the front profile from HullImp's 100, which raises getSize: with a side profile
        // of 100, 800 × 200 / 120 gives 1333.
        return 20;
    }

    @Override
    public int getBaseSize() {
        // Also drives HullImp's stats, for example a structure base of (int)(800^1.5 / 12) = 1885.
        return 800;
    }

    @Override
    public int getId() {
        return 5;
    }

    @Override
    public String getName() {
        return "Frigate";
    }

    @Override
    public boolean isAvailable(Player player) {
        // Always true, which also makes HullImp.isBasic, which passes null, return true for this
        // hull.
        return true;
    }

}
