/*
 * Building that sets a primary colony's build point rate and cap, both scaling with level and
 * tech, and whose upgrades cost half at control points.
 */
package sm.building;

import sm.DataManager;
import sm.location.ControlPoint;

public class Habitat extends Building {
    private static final long serialVersionUID = 6428382738212830944L;
    private final static String IMAGE_FILENAME = "images/buildings/habitat.jpg";
    private final static int spaceBuildDivider = 2; // use 2 for 50% adjust
    final static public int productivityBase = 25;
    final static private int productivityMax = 100;

    public Habitat() {
        setName("Habitat");
    }

    @Override
    public BuildingType getType() {
        return BuildingType.HABITAT;
    }

    @Override
    public String getDescription() {
        return "The habitat are the living areas for your colonists.";
    }

    // ------------------------------------------------------------------------
    public int getBuildPointsRate() {
        return getBuildPointsRate(getLevel(), getColony().getProductivity());
    }

    public int getBuildPointsRate(int levelInc) {
        return getBuildPointsRate(getLevel() + levelInc, getColony().getProductivity());
    }

    private int getBuildPointsRate(int level, int productivity) {
        // Only primary colonies earn build points.
        if(!getColony().isPrimary())
            return 0;

        int br = getBuildPointsRateBase(level, productivity);

        // Tech level affects build rate
        br = br * (10 + getTechLevel()) / 10;
        return DataManager.sigFig(br, 2);
    }

    private static int getBuildPointsRateBase(int level, int productivity) {
        // The full rate is level*100/25, four points per level, scaled by productivity percent.
        // Level 5 at productivity 50 gives 20*50/100=10, and tech 2 then makes it 12 before
        // DataManager.sigFig. Any result below 1, including at level 0, is raised to 1.
        int br = getBuildPointsRateMax(level) * productivity / 100;
        return (br > 0 ? br : 1);
    }

    public int getBuildPointsRateMax() {
        return getBuildPointsRateMax(level);
    }

    private static int getBuildPointsRateMax(int level) {
        return level * 100 / productivityBase;
    }

    public int getBuildPointsMax() {
        return getBuildPointsMax(0);
    }

    public int getBuildPointsMax(int levelInc) {
        int level = getLevel() + levelInc;
        // Level 4 gives 12+4^1.5*12=12+96=108 before tech scaling, and level 0 still gives 12.
        int max = 12 + (int)(Math.pow(level, 1.5) * 12);
        max = max * (10 + getTechLevel()) / 10;
        return DataManager.sigFig(max, 2);
    }

    @Override
    public long getUpgradeCost(int level) {
        // The halving uses integer division. The inherited upgrade charge, upgrade mass, downgrade
        // refund and downgrade loss all call getUpgradeCost, so each sees the halved cost at a
        // control point.
        return (getLocation() instanceof ControlPoint) ? (super.getUpgradeCost(level) / spaceBuildDivider) : super.getUpgradeCost(level);
    }

    @Override
    public String getImageFilename() {
        return getImageFilename(IMAGE_FILENAME);
    }

    @Override
    public String getDescriptionUpgrade(int baseSize, int currentLevel) {
        return "+10% Build Points";
    }
}
