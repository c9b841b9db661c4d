/*
 * Base for every colony building. A building holds its colony and level, and its player, location
 * and cost scaling are read through the colony, so a building without a colony fails on most
 * calls. Upgrades and downgrades check limits and move credits, build points and colony value.
 * They then call levelChange, which also changes location population. Each building also serves as
 * a research item whose id comes from its location type and its position in BuildingType.
 */
package sm.building;

import java.io.Serializable;

import sm.ActiveData;
import sm.Colony;
import sm.DataManager;
import sm.Imageable;
import sm.NamedObject;
import sm.SMException;
import sm.cargo.CargoType;
import sm.location.TradingLocation;
import sm.player.Player;
import sm.player.Playerable;
import sm.refdata.ReferenceData;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;

abstract public class Building extends NamedObject implements Serializable, ResearchItem, Cloneable, Playerable, Imageable {
    private static final long serialVersionUID = 184721136919435892L;
    final static int buildingResearchItemBaseId = 20000;
    final static int buildingResearchItemLocMultiplier = 1000;
    protected static final String IMAGE_DIRECTORY = "images/buildings/";
    /**
     * Exponent applied to level in the build point cost.
     */
    protected final static double buildPower = 1.5;
    private final static float BASE_BUILD = 2.0f;
    /**
     * Downgrades refund half of the current upgrade cost and take half of the current build
     * points.
     */
    final public static double downgradeValueRate = 0.5;
    final public static double downgradeBuildRate = 0.5;
    final static public int maxNonRegisteredPlayerLevel = 5;

    protected final static int BASE_COST = 2000;
    protected final static double expCostDefault = 1.5;
    private Colony colony;
    protected int level = 0;
    private boolean updated = false;
    private boolean isNew = false;

    // -------------------------------------------------------------------------
    abstract public BuildingType getType();

    public Colony getColony() {
        return colony;
    }

    public void setColony(Colony c) {
        colony = c;
    }

    // -------------------------------------------------------------------------
    abstract public String getDescription();

    public double getExpCost() {
        return expCostDefault;
    }

    @Override
    public Player getPlayer() {
        // The player always follows the colony; setPlayer is ignored.
        return getColony().getPlayer();
    }

    @Override
    public void setPlayer(Player player) {}

    public TradingLocation getLocation() {
        return getColony().getLocation();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getTechLevel() {
        if (getPlayer() != null) {
            // Looks up the player's own research item for this building's category and id. No
            // player, or no such item, gives 0.
            ResearchItem ri = getPlayer().getTechnology(getResearchCategory().getResCatId(), getResItemId());
            return ri != null ? ri.getTechLevel() : 0;
        }
        return 0;
    }

    @Override
    public void setTechLevel(int l) {}

    @Override
    public boolean getUpdated() {
        return updated;
    }

    @Override
    public void setUpdated(boolean b) {
        updated = b;
    }

    @Override
    public void setNew(boolean b) {
        isNew = b;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    public long getUpgradeCost(int level) {
        // Cost is 2000 times expCost to the power of level times the location's build multiplier,
        // passed through DataManager.sigFig. Level 2 at 1.5 with multiplier 1 gives
        // 2000*2.25=4500. The cost at level n is the price of going to n+1.
        return DataManager.sigFig(BASE_COST * Math.pow(getExpCost(), (double) level) * getLocation().getBuildMultiplier(), 2);
    }

    public long getUpgradeCost() {
        return getUpgradeCost(level);
    }

    public long getUpgradeMass() {
        // Mass of materials worth the upgrade cost, truncated.
        return (long) (getUpgradeCost() / CargoType.MATERIALS.getBaseValuePerMass());
    }

    public long getDowngradeValue() {
        // Zero at level 0. At level 2 with the figures above, the value is 4500*0.5=2250.
        return level > 0 ? DataManager.sigFig(getUpgradeCost() * downgradeValueRate, 2) : 0;
    }

    public long getDowngradeBuild() {
        return level > 0 ? DataManager.sigFig(getUpgradeBuild() * downgradeBuildRate, 2) : 0;
    }

    public long getUpgradeBuild() {
        // BASE_BUILD is added once, outside the multiplier: level 4 at multiplier 1 gives
        // 2+4^1.5*2=2+16=18.
        return DataManager.sigFig(BASE_BUILD + Math.pow(level, buildPower) * BASE_BUILD * getLocation().getBuildMultiplier(), 2);
    }

    // -------------------------------------------------------------------------
    @Override
    public int hashCode() {
        // Level is ignored, matching equals, which compares only colony and type.
        return getColony().hashCode() + getClass().hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Building)) {
            return false;
        }

        Building building = (Building) object;
        if (getColony().equals(building.getColony()) && getType() == building.getType()) {
            return true;
        }

        return false;
    }

    protected String getImageFilename(String baseFilename) {
        return DataManager.addFilenameIndex(baseFilename, getLocation().getImageSet());
    }

    @Override
    public String toString() {
        return getName() + " on " + getLocation().getName() + " for " + getPlayer().getName();
    }

    @Override
    public String getDisplayName() {
        return level > 0 ? super.getDisplayName() + " " + level : super.getDisplayName();
    }

    public static Building create(Colony colony, BuildingType type) throws Exception {
        // Needs an accessible no-arg constructor on the type's class, and reflection failures
        // surface as the declared Exception. New buildings start at level 0.
        Building building = (Building) type.getBuildingClass().newInstance();
        building.setColony(colony);
        return building;
    }

    public int ordinal() {
        return getType().ordinal();
    }

    // -------------------------------------------------------------------------
    @Override
    public int compareTo(ResearchItem o) {
        if (o instanceof Building) {
            Building b = (Building) o;

            // Buildings order by location id, then by player id when both have players, then by
            // BuildingType position. Any other research item compares by category id only.
            if (getLocation().getId() != b.getLocation().getId())
                return (int) (getLocation().getId() - b.getLocation().getId());

            if (getPlayer() != null && b.getPlayer() != null && getPlayer().getId() != b.getPlayer().getId())
                return (int) (getPlayer().getId() - b.getPlayer().getId());

            return ordinal() - b.ordinal();
        } else {
            return getResearchCategory().getResCatId() - o.getResearchCategory().getResCatId();
        }
    }

    // -------------------------------------------------------------------------
    public long upgradeWithBuildPoints(ActiveData activeData) throws SMException {
        // The population is the colony's, while the cap comes from the acting player for this
        // location.
        if (getColony().getPopulation() >= activeData.getPlayer().getMaxColonySize(getLocation()))
            throw new SMException("This colony has reached its maximum size");

        int turn = activeData.getTurn();
        long cost = getUpgradeCost();
        long bp = getUpgradeBuild();

        // The main player skips the credit and build point checks, but the charges below still
        // apply.
        if (!activeData.getPlayer().isMainPlayer()) {
            if (activeData.getPlayer().getCredits() < cost)
                throw new SMException("Insufficient Credits");
            else if (getColony().getBuildPoints() < bp)
                throw new SMException("Insufficient Build Points");
        }

        // Credits come from the building's player and build points from the colony for this turn,
        // and the cost is added to colony value.
        getPlayer().incCredits(-cost);
        getColony().incBuildPoints(-bp, turn);
        getColony().incValue(cost);

        getColony().setUpdated(true);
        // Level changes last, so the cost and build points above are taken at the old level.
        levelChange(1);
        return cost;
    }

    public void downgradeWithBuildPoints(ActiveData activeData) throws SMException {
        if (getLevel() <= 0) {
            throw new SMException("Can Not Downgrade Further");
        }

        long bp = getDowngradeBuild();
        long credits = getDowngradeValue();
        // The value removed is what the last upgrade cost (the cost at level-1), while the refund
        // is half the cost at the current level. At level 2 with the figures above, the refund is
        // 2250 and the loss 3000, so score drops by 750.
        long lostValue = getUpgradeCost(getLevel() - 1);

        if (!activeData.getPlayer().isMainPlayer() && getColony().getBuildPoints() < bp)
            throw new SMException("Insufficient Build Points");

        getPlayer().incCredits(credits);
        getPlayer().incScore(credits - lostValue);
        getColony().incBuildPoints(-bp, activeData.getTurn());
        getColony().incValue(-lostValue);

        getColony().setUpdated(true);
        // As in upgrades, the level drops only after every amount is taken.
        levelChange(-1);
    }

    public void levelChange(int inc) {
        // Population and level move together; CommandCentre extends this to adjust command points.
        getLocation().incPopulation(inc);
        setLevel(getLevel() + inc);
    }

    // ----------------------------------------------------------------------------------------------
    // implements ResearchItem
    public ResearchItem getBaseResearchItem() {
        return ReferenceData.RESEARCH_ITEMS.get(getResItemId());
    }

    @Override
    public int getResItemId() {
        // Location type 2 and MINE (position 2 in BuildingType) give 20000+2*1000+2=22002.
        return buildingResearchItemBaseId + (getLocation().getType() * buildingResearchItemLocMultiplier) + ordinal();
    }

    @Override
    public ResearchCategory getResearchCategory() {
        // The category comes from the location, not from the building type.
        return ReferenceData.RESEARCH_CATEGORIES.get(getLocation().getResCatId());
    }

    @Override
    public String getTreeNode() {
        return "";
    }

    @Override
    public void incLevel() {
        // Do Nothing. You can't invest experience in a building
    }

    @Override
    public int getBaseXpCost() {
        return DEFAULT_XP_COST;
    }

    @Override
    public int getXpCost() {
        return getBaseXpCost();
    }

    @Override
    public double getXpExponent() {
        return 1.2;
    }

    @Override
    public String getDescriptionUpgrade(int baseSize, int currentLevel) {
        return null;
    }
}
