/*
 * Defines a ship design: the template ships read their stats from, with a hull, items and weapons
 * and the figures derived from them. These include structure, sensors, defences, shield, speeds,
 * ranges, costs, and cargo and carrier capacity. Several speed, range and mass queries take a
 * cargo portion and a tech fuel portion or speed modifier, so their results change with how loaded
 * a fleet is. Ship reads getStructure, getDefences, getShield, getSensors and similar values here,
 * and scales some of them by player modifiers or battle state. Designs also carry a version, a
 * link to a latest version, an owning player, a builder and update flags.
 */
package sm;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.battle.MatchedUnit;
import sm.battle.ViewShipDesign;
import sm.building.BuildingType;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.technology.equipment.Equipment;
import sm.technology.equipment.armour.Armour;
import sm.technology.equipment.drive.Drive;
import sm.technology.hull.Hull;

public interface ShipDesign extends IDable, MatchedUnit, Cloneable, Comparable<ShipDesign>
{
    /**
     * Interface fields are implicitly public, static and final, so this message prefix and the
     * numbers below are shared constants of every design.
     */
    public String tooManyWeaponsError = "Remove a weapon, only ";

    public final int maxSalvageRate = 250;
    public final int rangeSpeedConstant = 200;
    public final int upgradeTimeDivider = 10; 
    public final int minCarriedMass = 20;
    public final int chargeRateSeconds = 5;     // Seconds of charge
    @Override
    public void setName(String shipName);
    public int getBuildPointsRequired();
    public int getLevel();
    public boolean isBasic();
    public boolean isForSale();
    public void setForSale(boolean forSale);
    public Player getBuilder();
    public void setBuilder(Player builder);
    public Hull getHull();
    public void setHullId(int hullId);
    public int getHullId();
    public int getVersion();
    public void setVersion(int version);
    public int getImageIndex();
    public void setImageIndex(int imageIndex);
    public String getImageFilename();
    public String getPictureFilename();
    public ImageIcon getPictureSmall();
    public int getStructure();
    public int getStrategy();
    public void setStrategy(int strategy);
    public int getTargetClass();
    public Armour getArmourType();
    /**
     * Armour is computed for a structure value passed in by the caller rather than the design's
     * own.
     */
    public int getArmour(double structure);
    public int getDestroyedCostPercentReduction();
    public int getSensors();
    public int getBattleSensors();
    public int getECM();
    public int getHyperSpeed();            // Zero for none
    public long getHyperRange(double cargoPortion, double techFuelPortion); // Zero for none
    public Player getPlayer();
    public void setPlayer(Player player);
    public int getFuelEfficiency();
    public Collection<ItemDesign> getItems();
    public Map<Integer, ItemDesign> getItemsMap();
    public List<WeaponDesign> getWeapons();
    public boolean isUpdated();
    public void setUpdated(boolean updated);
    public boolean getUpdateTrivial();
    public void setUpdateTrivial(boolean b);
    public boolean isAvailable();
    public void setAvailable(boolean available);
    public long getBattleDetection();
    public long getSystemDetection();
    public int getMass();
    public void recalcFull();
    public String getSpeedDescription(int speed);
    public String getBattleSpeedDescription(int speed);
    /**
     * System speed depends on cargo portion, tech fuel portion and a speed modifier, while battle
     * speed, acceleration and agility take no fuel portion.
     */
    public int getSystemSpeed(double cargoPortion, double techFuelPortion, int sysSpeedModifier);
    public int getBattleSpeed(double cargoPortion, int sysSpeedModifier);
    public int getMassTotal(double cargoPortion, double techFuelPortion);
    public int getBattleAcceleration(double cargoPortion, int sysSpeedModifier);
    public long getFuel();
    public int getReactor();
    public long getWeaponRange(int size, int spdMod);
    public int getDefences();
    public int getDefencesChargeRate();
    public int getShield();
    public int getGravityShield();
    public int getShieldChargeRate();
    public int getRepairRate();
    public boolean hasRepairRateRanged();
    /**
     * Ship forwards hasRepairRateRanged and this method unchanged, passing its caller's structure
     * value.
     */
    public int getRepairRateRanged(int structure);
    public long getCost();
    /**
     * Ship reports this material cost as its own value.
     */
    public long getCostMat();
    public long getCostCrew();
    public long getCostLabour();
    public int getCargoCapacity();
    public boolean hasSubspaceCargoBay();
    public int getCarrierCapacity();
    public int getTradeIncome();
    public double getAgility(double cargoPortion, int sysSpeedModifier);
    public String validate();
    public String getWeaponList(int agility, int spdMod);
    public ViewShipDesign generateViewShipDesign();
    public Drive getBattleDrive();
    /**
     * Ship.getXp returns this value directly.
     */
    public int getXP();
    public int getFirepower();
    public int getSubspaceBattleDrive();
    public long getClampRange();
    public long getClampBeamTypeId();
    /**
     * Clamp strength depends on a clamp rate and a time in milliseconds.
     */
    public long getClampStrength(int clampRate, long timeMillis);
    public boolean isColonyShip();
    public int getCommandPointsRequired();
    public int getItemCount();
    public BuildingType getRequiredBuildingType();
    public int getRequiredBuildingLevel();
    public long getRange();
    public int getSpeedAtRange(long range, double cargoPortion);
    public long getDesignCost(Player player);
    public String getSpecialDescription();
    public boolean isEMArmed();
    /**
     * Declared here because Cloneable alone does not make clone public; the return type is
     * narrowed to ShipDesign.
     */
    public ShipDesign clone();
    public String getStats();
    public int getSalvageRate();
    public int getBaseSize();
    public int getProfileFront();
    public int getProfileSide();
    public ItemDesign addItem(Equipment item);
    public boolean getAttackWithLeader();
    public int getDisableThreshold();
    public int getLifeSupportMass();
    /**
     * Both return a boxed Boolean, so an implementation can return null as well as true or false.
     */
    public Boolean isStreamlined();
    public Boolean hasHeavyArmour();
    public void resetTransients();
    /**
     * The version number and this link to a later design form the versioning pair, set through
     * setLatestVersion.
     */
    public ShipDesign getLatestVersion();
    public void setLatestVersion(ShipDesign latestVersion);
    public boolean calcTechnology();
    public AssignmentType getDefaultRole();
    public long getFuelUseThrusters(double tFuelPortion);
    public long getFuelScoopRate();
    public boolean isArmed();
}
