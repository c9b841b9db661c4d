/*
 * Defines the gunboat hull: a nineteen-point outline scaled from the base size, two weapon slots,
 * replacement armour, drive, thruster and scanner slots, and fixed values for command points,
 * building level, base size, id, name and target class. The slot hook overrides run from the
 * HullImp constructor during addStandardSlots, before this constructor adds its points. The two
 * weapon slots added here therefore take keys after the standard slots, twin first, then centre.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ArmourSlotTitanium;
import sm.technology.hull.slot.DriveSlotThermoDynamic;
import sm.technology.hull.slot.ScannerSlotBattle;
import sm.technology.hull.slot.ThrusterSlot;
import sm.technology.hull.slot.WeaponSlot;

public class HullGunboat extends AbsMilitaryHull {
    private static final String[] pictures = {"FedGunboat"};

    public HullGunboat() {
        // Each first value pairs with 360 minus it at the same second value (5 and 355, 45 and
        // 315, 140 and 220), so the list is symmetric, and the last point repeats the first.
        // Second values multiply before dividing: with 200, 200*9/20 = 90, 200*13/8 = 325 and
        // 200*16/10 = 320.
        addPoint(new LineDrawPoint2D(5, getBaseSize()));				//Nose
        addPoint(new LineDrawPoint2D(18, getBaseSize()/2));
        addPoint(new LineDrawPoint2D(45, getBaseSize()*5/8));
        addPoint(new LineDrawPoint2D(90, getBaseSize()*9/20));
        addPoint(new LineDrawPoint2D(90, getBaseSize()*3/2));
        addPoint(new LineDrawPoint2D(80, getBaseSize()*13/8));
        addPoint(new LineDrawPoint2D(100, getBaseSize()*16/10));
        addPoint(new LineDrawPoint2D(140, getBaseSize()/2));
        addPoint(new LineDrawPoint2D(160, getBaseSize()*3/4));
        addPoint(new LineDrawPoint2D(200, getBaseSize()*3/4));
        addPoint(new LineDrawPoint2D(220, getBaseSize()/2));
        addPoint(new LineDrawPoint2D(260, getBaseSize()*16/10));
        addPoint(new LineDrawPoint2D(280, getBaseSize()*13/8));
        addPoint(new LineDrawPoint2D(270, getBaseSize()*3/2));
        addPoint(new LineDrawPoint2D(270, getBaseSize()*9/20));
        addPoint(new LineDrawPoint2D(315, getBaseSize()*5/8));
        addPoint(new LineDrawPoint2D(342, getBaseSize()/2));
        addPoint(new LineDrawPoint2D(355, getBaseSize()));
        addPoint(new LineDrawPoint2D(5, getBaseSize()));				//Nose
        
        
        //Slots
        WeaponSlot ws;
        // Coverage 16 and power 2, mounted at first values 50 and 310, which mirror each other
        // like the outline; the second value uses getSize rather than getBaseSize, so it follows
        // any change to the profiles. It is marked required and accepts equipment ids 401, 306,
        // 325 or 410.
        ws = new FedGunboatWeaponSlotTwin(16, 2);
        ws.getPositions().add(new WeaponPositionImpl(50, getSize()));
        ws.getPositions().add(new WeaponPositionImpl(310, getSize()));
        addSlot(ws);
        // Coverage 8 and power 2 at first value 0, accepting only id 306; getDescription lists it
        // as weapon slot 2 after the twin slot.
        ws = new FedGunboatWeaponSlotCentre(8, 2);
        ws.getPositions().add(new WeaponPositionImpl(0, getSize()));
        addSlot(ws);
    }
    
    private class FedGunboatWeaponSlotTwin extends WeaponSlot {
        public FedGunboatWeaponSlotTwin(int coverage, int power) {
            super(coverage, power);
        }
        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(401)));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(306)));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(325)));
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(410)));
        }
    }
    
    private class FedGunboatWeaponSlotCentre extends WeaponSlot {
        public FedGunboatWeaponSlotCentre(int coverage, int power) {
            super(coverage, power);
        }
        @Override
        protected void initialise() {
            required = true;
            getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(306)));
        }
    }
    @Override
    protected void addArmourSlot() {
        // These four hooks replace the HullImp defaults when addStandardSlots runs; fuel, reactor
        // and sensor slots come from whatever the superclasses provide.
        addSlot(new ArmourSlotTitanium());
    }
    @Override
    protected void addDriveSlot() {
        // Passes 1.5F here and 1.8F to the thruster, arguments the no-argument defaults in HullImp
        // do not set.
        addSlot(new DriveSlotThermoDynamic(1.5F));
    }
    @Override
    protected void addThrusterSlot() {
        addSlot(new ThrusterSlot(1.8F));
    }
    @Override
    protected void addScannerSlot() {
        addSlot(new ScannerSlotBattle());
    }

    @Override
    public int getCommandPointsRequired() {
        // Gives build points via HullImp: 3^1.6 is about 5.8, truncated to 5 before
        // DataManager.sigFig.
        return 3;
    }
    @Override
    public int getRequiredBuildingLevel() {
        // Fixed at 9; HullImp's loop would give 1 for base size 200, since 160 × 1.3 = 208 is
        // already not below 200.
        return 9;
    }
    @Override
    public String getGraphicFilename() {
        return "images/spaceshipGraphics/FedGunboat";
    }
    @Override
    public String[] getImageFileList() {
        return pictures;
    }
    @Override
    public int getBaseSize() {
        // Read in the constructor to scale the outline; HullImp derives from it a structure base
        // of (int)(200^1.5 / 12) = 235.
        return 200;
    }
    @Override
    public int getId() {
        return 2;
    }
    @Override
    public String getName() {
        return "Gunboat";
    }
    @Override
    public int getTargetClass() {
        return 2;
    }
    @Override
    public boolean isAvailable(Player player) {
        // Always true, so HullImp.isBasic, which passes null, also returns true.
        return true;
    }
}
