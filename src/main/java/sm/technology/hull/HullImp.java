/*
 * Abstract base for hull types: it keeps the outline points, slots keyed by insertion order and a
 * parallel list of weapon slots, and derives cost, mass, structure, speed, agility, detection and
 * other stats from getBaseSize and the slots. The constructor calls addStandardSlots, whose seven
 * hooks subclasses override to swap standard slots; subclasses then add outline, slots and weapon
 * positions, and initialiseHull afterwards has each weapon slot compute its angle and distance.
 * Research items, front coverage, maximum weapon coverage and streamlining are computed once on
 * first call and cached, so they only reflect slots added before that call.
 */
package sm.technology.hull;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.DataManager;
import sm.LineDrawPoint2D;
import sm.LineDrawable2D;
import sm.MapToolbox;
import sm.Point;
import sm.building.BuildingType;
import sm.player.Player;
import sm.technology.ResearchItem;
import sm.technology.Technology;
import sm.technology.equipment.Equipment;
import sm.technology.equipment.armour.Armour;
import sm.technology.equipment.misc.Defences;
import sm.technology.equipment.shield.Shield;
import sm.technology.hull.slot.ArmourSlotMilitary;
import sm.technology.hull.slot.DriveSlotIon;
import sm.technology.hull.slot.FuelSlot;
import sm.technology.hull.slot.ReactorSlot;
import sm.technology.hull.slot.ScannerSlot;
import sm.technology.hull.slot.SensorSlotStandard;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.StreamliningSlot;
import sm.technology.hull.slot.ThrusterSlot;
import sm.technology.hull.slot.WeaponSlot;

public abstract class HullImp extends Technology implements LineDrawable2D, Hull {

    private static final int FUEL_EFFICIENCY = 800;
    private static final int HULL_COST_PER_TON = 10;

    private List<ResearchItem> researchItems;

    private List<LineDrawPoint2D> points = new ArrayList<>();   //Coordinates to draw the hull
    private List<WeaponSlot> weaponSlots = new ArrayList<>();
    private Map<Integer, Slot> slots = new HashMap<>();  //Slots keyed by the order they were added, starting at 1
    /**
     * Null until isStreamlined first runs, then holds the cached answer.
     */
    private Boolean streamlined;

    public HullImp() {
        // Runs the overridable hooks before any subclass constructor body, so overrides cannot
        // rely on subclass instance fields, which are not yet initialised.
        addStandardSlots();
    }

    @Override
    public int getResCatId() {
        return getId();
    }

    @Override
    public int getStrategy() {
        return 0;
    }
    
    protected void addStandardSlots() {
        // The call order fixes the slot keys: fuel first, then reactor, drive, thruster, armour,
        // sensor and scanner.
        addFuelSlot();
        addReactorSlot();
        addDriveSlot();
        addThrusterSlot();
        addArmourSlot();
        addSensorSlot();
        addScannerSlot();
    }
    
    protected void addFuelSlot() {
        addSlot(new FuelSlot());
    }
    protected void addDriveSlot() {
        addSlot(new DriveSlotIon());
    }
    protected void addThrusterSlot() {
        addSlot(new ThrusterSlot());
    }
    protected void addReactorSlot() {
        addSlot(new ReactorSlot());
    }
    protected void addArmourSlot() {
        addSlot(new ArmourSlotMilitary());
    }
    protected void addSensorSlot() {
        addSlot(new SensorSlotStandard());
    }
    protected void addScannerSlot() {
        addSlot(new ScannerSlot());
    }
    
    @Override
    public String getImageFilename() {
        return getPictureFilename(0);
    }
    
    @Override
    public abstract String[] getImageFileList();
    
    @Override
    public abstract int getBaseSize();
    
    @Override
    public Map<Integer, Slot> getSlots() {
        return slots;
    }
    
    @Override
    public int getBuildPointsRequired() {
        // Command points raised to 1.6 and truncated to int before DataManager.sigFig; 10 command
        // points give 39 before that call.
        return DataManager.sigFig((int)Math.pow(getCommandPointsRequired(), 1.6));
    }
    
    @Override
    public List<ResearchItem> getResearchItems() {
        // Built once and cached; slots added after the first call are not included.
        if (researchItems == null) {
            researchItems = new ArrayList<>();
            for (Slot slot : slots.values()) {
                // Only the first new research item of each slot is taken
                for (Equipment eq : slot.getValidEquipment()) {
                    if ((eq instanceof ResearchItem) && !researchItems.contains(eq)) {
                        researchItems.add((ResearchItem) eq);
                        break;
                    }
                }
            }
            // Sorting uses ResearchItem's natural order, so the result does not depend on HashMap
            // iteration order.
            Collections.sort(researchItems);
        }
        return researchItems;
    }
    
    @Override
    public void initialiseHull() {
        for (WeaponSlot ws : weaponSlots) {
            // Each weapon slot recalculates its angle and distance here, so the call belongs after
            // the subclass constructor has added positions.
            ws.calcAngleAndDistance();
        }
    }
    
    
    
    @Override
    public int getProfileFront() {
        return 100;
    }
    
    @Override
    public int getProfileSide() {
        return 100;
    }
    @Override
    public int getSize() {
        // Integer arithmetic: the base size is scaled by 200 over the summed profiles, so defaults
        // of 100 and 100 leave it unchanged, while a front profile of 20 turns 800 into 1333.
        return getBaseSize() * 200 / (getProfileFront() + getProfileSide());
    }

    
    //********************* Pictures ********************
    
    private List<ImageIcon> picturesSmall = new ArrayList<>();
    
    @Override
    public ImageIcon getPictureSmall(int i) {
        // Returns null when no pictures are loaded; otherwise an index past the end throws
        // IndexOutOfBoundsException from List.get.
        if (picturesSmall.size() > 0) {
            return picturesSmall.get(i);
        } else {
            return null;
        }
    }

    @Override
    public List<ImageIcon> getPicturesSmall() {
        return picturesSmall;
    }

    @Override
    public void setPicturesSmall(List<ImageIcon> pictureList) {
        // Keeps the given list itself, so later addPictureSmall calls add to the caller's list.
        picturesSmall = pictureList;
    }

    @Override
    public void addPictureSmall(ImageIcon imageIcon) {
        picturesSmall.add(imageIcon);
    }
    
    @Override
    public String getPictureFilename(int i) {
        // For a list whose first name is FedCorvette, index 0 gives
        // images/spaceships/FedCorvette.jpg; the small variant puts SmSq before .jpg.
        return getPictureFilenameBase(i) + ".jpg";
    }
    
    @Override
    public String getPictureFilenameSmall(int i) {
        return getPictureFilenameBase(i) + "SmSq.jpg";
    }
    
    private String getPictureFilenameBase(int i) {
        return "images/spaceships/"+ getImageFileList()[i];
    }
    
    @Override
    public String getGraphicFilename() {
        return null;
    }
    
    @Override
    public String getGraphicFileExtension() {
        return ".png";
    }
    
    @Override
    public boolean isAnimated() {
        return false;
    }
    
    //********************* Pictures ********************
    
    //********************* Stat calculations ****************
    
    @Override
    public int getCost() {
        // Ten times the square root of the mass from Hull.calcMass, truncated; a mass of 400 would
        // give 200.
        return (int)(HULL_COST_PER_TON * Math.pow(getMass(), 0.5));
    }
    
    @Override
    public int getMass() {
        return Hull.calcMass(getBaseSize());
    }

     /**
      * Adds up the sizes of every slot whose slot type is the given class or a subclass of it, so
      * armour subtypes all count toward structure.
      */
     private float getSlotSize(Class<? extends Equipment> equipment) {
         float multiplier = 0;
         for (Slot slot : slots.values()) {
             if (equipment.isAssignableFrom(slot.getSlotType())) {
                 multiplier += slot.getSlotSize();
             }
         }
         return multiplier;
     }
    
     private int getStructureBase() {
         // Base size to the 1.5 power over 12, truncated: 200 gives 235 and 800 gives 1885.
         return (int)(Math.pow(getBaseSize(), 1.5)/12);
     }
     
    @Override
    public int getStructure() {
        // Total armour slot size times the structure base; a total of 1.0 on a base size of 200
        // gives 235.
        return (int)(getSlotSize(Armour.class) * getStructureBase());
    }

    @Override
    public int getDefences() {
        // Defences get a quarter of the same base per unit of slot size.
        return (int)(getSlotSize(Defences.class) * getStructureBase() / 4f);
    }
    
    @Override
    public int getShield() {
        return (int)(getSlotSize(Shield.class) * getStructureBase());
    }
    
    @Override
    public final int getArmourFront() {
        return 3;
    }
    
    @Override
    public final int getArmourSide() {
        return 2;
    }
    
    @Override
    public final int getArmourRear() {
        return 1;
    }
    
    @Override
    public long getFuel() {
        return Hull.calcFuel(getBaseSize());
    }
    
    @Override
    public int getFuelEff() {
        return FUEL_EFFICIENCY;
    }
    
    @Override
    public int getSystemSpeed() {
        // Starts at 3000 and loses 5% per unit of the DataManager.log value of base size over 100,
        // so a log value of 1 gives 2850 and 2 gives 2707.
        return (int) (3000 * Math.pow(0.95, DataManager.log((double) getBaseSize()/100, 2, true)));
    }
    
    @Override
    public double getAgility() {
        // Same log value, but agility falls by 30% per unit from 0.15, so a log value of 1 gives
        // 0.105.
        return 0.15 * Math.pow(0.7, DataManager.log((double) getBaseSize()/100, 2, true));
    }
    
    //********************* Stat calculations ********************
    
    //********************* Weapons ****************************
    
    @Override
    public List<WeaponSlot> getWeaponSlots() {
        return weaponSlots;
    }
    
    //********************* Weapons ****************************
    
    //********************* Drawing ********************
    
    @Override
    public List<LineDrawPoint2D> getLineDrawPoints() {
        return points;
    }
    
    @Override
    public void addPoint(LineDrawPoint2D p) {
        points.add(p);
    }
    
    //********************* Drawing ********************
    
    //********************* Slots and equipment ********************
    
    @Override
    public void addSlot(Slot slot) {
        slots.put(slots.size() + 1, slot);
        // Weapon slots are also appended to weaponSlots, the list that initialiseHull,
        // getDescription and the coverage methods walk.
        if (slot instanceof WeaponSlot) {
            weaponSlots.add((WeaponSlot) slot);
        }
    }

    
    //********************* Slots and equipment ********************
    
    //********************* Location and movement ********************
    
    @Override
    public double getBearing() {
        return 0;
    }
    
    //********************* Location and movement ********************
    
    //********************* Misc ********************
    
    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder("");
        sb.append("Cost:\t\t" + getCost() + "\n");
        sb.append("Mass:\t\t" + getMass() + "\n");
        sb.append("Equipment Slots:\t" + getSlots().size() + "\n");
        sb.append("Fuel:\t\t" + getFuel() + "\n");
        sb.append("Speed:\t\t" + getSystemSpeed() + "\n");
        sb.append("Agility:\t\t" + getAgility() + "\n");
        sb.append("Structure:\t\t" + getStructure() +  "\n");
        int i = 0;
        for(WeaponSlot weaponSlot : weaponSlots) {
            // Weapon slots are numbered from 1 in the order they were added.
            i++;
            sb.append("Weapon slot " + i + ": ");
            sb.append(weaponSlot.getPower() + "X  ");
            // Coverage is treated as a half-arc on each side of the bearing, so it is doubled
            // before conversion to degrees.
            sb.append((int)Math.toDegrees(weaponSlot.getCoverage()*2) + "ï¿½ ");
            sb.append(MapToolbox.getBearing(weaponSlot.getBearing()) + " \n");
        }
        return sb.toString();
    }
    
    @Override
    public Color getColor() {
        return new Color(0x66CCFF);
    }

    //********************* Misc ********************
    
    //********************* Requirements ********************
    
    @Override
    public BuildingType getRequiredBuildingType() {
        return BuildingType.SHIPYARD;
    }
    
    @Override
    public int getRequiredBuildingLevel() {
        int level;
        // Finds the first level from 1 up at which 160 × 1.3^level is no longer below the base
        // size: 200 stops at 1, and 800 at 7 because 160 × 1.3^6 ≈ 772.
        for (level = 1; 160.0 * Math.pow(1.3, level) < getBaseSize(); level++) {};
        return level;
    }
    
    //********************* Requirements ********************

    //********************* Point interface ********************
    
    @Override
    public Point getPoint() {
        return getPoint(0);
    }
    
    @Override
    public Point getPoint(int time) {
        return new Point(0, 0);
    }
    //********************* Point interface ********************
    
    private double frontCoverage = -1;

    @Override
    public double getFrontCoverage() {
        // The value -1 marks the result as not yet computed; after the first call it is cached.
        if (frontCoverage == -1) {
            double leftBear = 0;
            double rightBear = 0;
            for (WeaponSlot weaponSlot : weaponSlots) {
                // cos(PI + coverage) equals -cos(coverage), so only slots whose arc reaches
                // bearing 0, straight ahead, are counted.
                if (Math.cos(weaponSlot.getBearing()) + Math.cos(Math.PI + weaponSlot.getCoverage()) >= 0) {
                    double left = weaponSlot.getBearing() - weaponSlot.getCoverage();
                    // An edge with a smaller cosine lies further from bearing 0, so the widest
                    // left and right edges win; both start at 0 and stay there if no slot
                    // qualifies, which gives 0.
                    if (Math.cos(left) < Math.cos(leftBear)) {
                        leftBear = left;
                    }
                    double right = weaponSlot.getBearing() + weaponSlot.getCoverage();
                    if (Math.cos(right) < Math.cos(rightBear)) {
                        rightBear = right;
                    }
                }
            }
            // Example: one slot at bearing 0 with coverage PI/4 gives edges -PI/4 and PI/4, so the
            // front coverage is PI/2.
            frontCoverage = rightBear - leftBear;
        }
        return frontCoverage;
    }

    @Override
    public int getSizeMin() {
        return 0;
    }
    
    @Override
    public boolean equals(Object o) {
        // Equality goes by getId only, so any Technology or HullImageTransfer with the same id
        // counts as equal.
        if (o instanceof Technology) {
            if (((Technology) o).getId() == getId()) {
                return true;
            } else {
                return false;
            }
        } else if (o instanceof HullImageTransfer) {
            if (((HullImageTransfer) o).getId() == getId()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
        
    }
    
    @Override
    public int getECM() {
        return 0;
    }
    
    private static final float ACCELERATION_CONSTANT = 3.6f;
    private static final int SPEED_CONSTANT = 100;
    
    @Override
    public int getBattleSpeed() {
        // With an acceleration of 90 this gives 100 + 720 = 820.
        return SPEED_CONSTANT + 8 * getBattleAcceleration();
    }
    
     @Override
    public int getBattleAcceleration() {
        // Same 5% per log unit falloff as system speed, starting from 90.
        return (int) (90.0 * Math.pow(0.95, DataManager.log((double) getBaseSize()/100, 2, true)));
    }
    
    @Override
    public long getSystemDetection() {
        // Computed in int and then widened to long.
        return getBaseSize() * 80;
    }
    
    @Override
    public long getBattleDetection() {
        return getBaseSize() * 80;
    }
    
    @Override
    public int getCarrierCapacity() {
        return 2 * getBaseSize();
    }
    
    @Override
    public int getTradeIncome() {
        return 0;
    }      

    @Override
    public int compareTo(Hull o) {
        // Orders hulls by display name, not by id.
        return  getDisplayName().compareTo(o.getDisplayName());
    }

    @Override
    public boolean getAttackWithLeader() {
        return false;
    }
    
    @Override
    public int getDisableThreshold() {
        // getBaseSize()/100 is integer division, so 250 and 299 both pass 2 to DataManager.log.
        return DataManager.log(getBaseSize()/100, 2L) * 100 + 100;
    }

    @Override
    public boolean isBasic() {
        // Passes null, so with this class's isAvailable the result is false; subclasses that
        // return true regardless make their hull basic.
        return isAvailable(null);
    }
    
    
    @Override
    public boolean isAvailable(Player player) {
        // By default only the main player may use a hull; a null player gets false.
        if (player != null && player.isMainPlayer()) {
            return true;
        }
        return false;
    }

    private double coverage = -1;
    
    @Override
    public double getWeaponCoverage() {
        // Caches the largest single coverage; with no weapon slots the cached result is 0.
        if (coverage == -1) {
            coverage = 0;
            for (WeaponSlot w : getWeaponSlots()) {
                if (w.getCoverage() > coverage) {
                    coverage = w.getCoverage();
                }
            }
        }
        return coverage;
    }
    
    @Override
    public boolean isStreamlined() {
        if (streamlined == null) {
            // True if any slot is a StreamliningSlot; the answer is cached in the Boolean field.
            streamlined = slots.values().stream().anyMatch(s -> s instanceof StreamliningSlot);
        }
        return streamlined;
    }
}
