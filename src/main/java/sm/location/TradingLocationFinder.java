/*
 * Placeholder trading location that holds only an id. Every other property is inert: the point,
 * parent, starbase and building list are null, and ranges, counts and build values are zero. It is
 * never detected or discoverable and gives no survey XP.
 */
package sm.location;

import sm.Point;
import sm.building.BuildingType;
import sm.player.Player;

// This is used solely for searching the array of trading locations for import/export
public class TradingLocationFinder extends TradingLocation {

	private static final long serialVersionUID = -4245457163936371863L;

	@Override
	public boolean canBeDiscovered() {
		return false;
	}

	@Override
	public String getResCatName() {
		return "Trading Location Finder";
	}

	@Override
	public int getSurveyXP() {
		return 0;
	}

	public TradingLocationFinder(long id) {
		// The id is the only state set; everything else keeps the defaults of the superclasses.
		setId(id);
	}
	
	@Override
	public String getImageSet() {
		return "2";
	}

	@Override
	public int getBuildPercentBase() {
		return 0;
	}

	@Override
	public BuildingType[] getBuildingList() {
		// Returns null rather than an empty array, so code iterating building lists must check for
		// it.
		return null;
	}

	@Override
	public int getGarrisonResourceDivider() {
		return 0;
	}

	@Override
	public int getHabitat() {
		return 0;
	}

	@Override
	public int getMaxControllers() {
		return 0;
	}

	@Override
	public Location getParentLocation() {
		return null;
	}

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public boolean hasMoon() {
		return false;
	}

	@Override
	public boolean hasProcessor() {
		return false;
	}

	@Override
	public boolean hasResearchBase() {
		return false;
	}

	@Override
	public boolean hasStarbase() {
		return false;
	}

	@Override
	public boolean incControllerMax() {
		return false;
	}

	@Override
	public boolean isDetected(Player player) {
		return false;
	}

	@Override
	public long getDetection() {
		return 0;
	}

	@Override
	public void move(int increment) {
	}

	@Override
	public long getInterceptRange() {
		return 0;
	}

	@Override
	public Point getPoint() {
		// Has no position, so distance or range code must not be run against this object.
		return null;
	}

	@Override
	public Point getPoint(int time) {
		return null;
	}

	@Override
	public int getScan() {
		return 0;
	}

	@Override
	public long getHideFleetRange() {
		return 0L;
	}

	@Override
	public int getHideFleetMultiplier() {
		return HIDDEN_MULTIPLIER;
	}

	@Override
	public Starbase getStarbase() {
		return null;
	}
}
