/*
 * Defines the abstract base for locations in a star system. Per-location values such as size,
 * temperature zone, mineral multiplier and asteroid-field id live in one resources map keyed by
 * ResourceType, read and written through the Resource helpers. Ruler, neighbourhood and the client
 * update flags are plain fields. Per-player visibility comes from the DISCOVERY quantity in that
 * player's PlayerLocation for this location. getLocale walks up the chain of getParentLocation
 * results, which each subclass supplies. The static create factory turns a type code into a new
 * instance using a table built on first use.
 */
package sm.location;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sm.Mapable;
import sm.Resource;
import sm.ResourceHolder;
import sm.ResourceType;
import sm.Targetable;
import sm.TargetableWithStarSystem;
import sm.TitleMessageable;
import sm.Unit;
import sm.player.Player;
import sm.player.PlayerLocation;
import sm.refdata.House;
import sm.refdata.ReferenceData;
import sm.starsystem.StarSystem;

public abstract class Location extends Unit implements TargetableWithStarSystem, Mapable, ResourceHolder, TitleMessageable {

	private static final long serialVersionUID = -8032375591206825087L;

	/**
	 * Discovery levels are compared against the player's DISCOVERY quantity: isDetected needs more
	 * than zero and isSurveyed needs at least DISCOVER_SURVEY (2).
	 */
	public static final int DISCOVER_DETECT = 1;
	
	public static final int DISCOVER_SURVEY = 2;

	public static final int DISCOVER_DETECT_XP = 10;

	protected static final int SURVEY_PLANET_XP = 1000;
	
	protected static final int SURVEY_ASTEROID_XP = 200;

	public static final int SURVEY_RATE = 50;

	/**
	 * Returned by getHideFleetMultiplier in Planet and LocationUnknown.
	 */
	protected static final int HIDDEN_MULTIPLIER = 10;

	/**
	 * In filter: any location
	 */
	public static final int ANY = -1;

	/**
	 * Yellow star
	 */
	public static final int STAR_YELLOW = 1;

	/**
	 * Terran planet
	 */
	public static final int TERRAN_PLANET = 2;

	/**
	 * Swamp planet
	 */
	public static final int SWAMP_PLANET = 3;

	/**
	 * Gas Giant
	 */
	public static final int GAS_GIANT = 4;

	public static final int TUNDRA_PLANET = 5;

	public static final int DESERT_PLANET = 6;

	public static final int BARREN_PLANET = 7;

	public static final int ARID_PLANET = 8;

	/**
	 * Ocean
	 */
	public static final int OCEAN_PLANET = 10;

	public static final int MINING_RING = 20;

	public static final int MINING_FIELD = 21;

	public static final int SALVAGE_FIELD = 22;

	/**
	 * Warp Point
	 */
	public static final int WARP_POINT = 30;


	public static final int STARBASE = 31;
	
	public static final int PROCESSOR = 32;
	
	public static final int RESEARCH_STATION = 33;

	public static final int COMM_RELAY = 34;

	/**
	 * Violet star
	 */
	public static final int STAR_VIOLET = 40;

	/**
	 * Orange star
	 */
	public static final int STAR_ORANGE = 41;

	/**
	 * Unknown location
	 */
	public static final int UNKNOWN_LOCATION = 99;

	/**
	 * Temperature zones run from 1 to 3. setTemperatureZone clamps to this range, and a stored 0
	 * is read back as WARM_ZONE.
	 */
	public static final int HOT_ZONE = 1;

	public static final int WARM_ZONE = 2;

	public static final int COLD_ZONE = 3;

	/**
	 * The location's star system.
	 */
	protected StarSystem starSystem;

	/**
	 * The locations close to this location in a star system.
	 */
	protected List<Location> neighbourhood;

	/**
	 * Update for the client?
	 */
	protected boolean positionUpdated = false;

	/**
	 * Client update flag like positionUpdated; here it is only changed through setRulerUpdated.
	 */
	protected boolean rulerUpdated = false;

	/**
	 * Resources held by this location. 
	 */
	protected Map<ResourceType, Resource> resources = new HashMap<ResourceType, Resource>();

	/**
	 * The ruling player
	 */
	protected Player ruler;

	/**
	 * Stored and returned as given; nothing in this class computes it.
	 */
	private int rulerScore;

	public abstract int getType();

	/**
	 * The main player sees every location. Any other player needs a positive DISCOVERY quantity;
	 * isDisplayedOnMap and isRetrievedByClient both delegate here, so an override changes all
	 * three.
	 */
	public boolean isDetected(Player player) {
		if (player.isMainPlayer()) {
			return true;
		} else {
			PlayerLocation pl = player.getPlayerLocation(this);
			if (pl.getResourceQuantity(ResourceType.DISCOVERY) > 0) {
				return true;
			}
		}
		return false;
	}

	public boolean isDisplayedOnMap(Player player) {
		return isDetected(player);
	}

	public boolean isRetrievedByClient(Player player) {
		return isDetected(player);
	}

	/**
	 * The check differs from isDetected: an ADMINISTRATION house sees every location as surveyed,
	 * and anyone else needs DISCOVERY of at least 2.
	 */
	public boolean isSurveyed(Player player) {
		if (player.getHouse() == House.ADMINISTRATION) {
			return true;
		} else {
			PlayerLocation pl = player.getPlayerLocation(this);
			if (pl.getResourceQuantity(ResourceType.DISCOVERY) >= DISCOVER_SURVEY) {
				return true;
			}
		}
		return false;
	}

	public boolean canBeDiscovered() {
		return true;
	}

	/**
	 * True exactly when getSurveyXP is positive, so LocationAbstract subclasses, which return 0,
	 * can never be surveyed.
	 */
	public boolean canBeSurveyed() {
		if (getSurveyXP() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public abstract int getSurveyXP();
	
	public abstract boolean dockable();

	public abstract boolean hasStarbase();

	public abstract boolean hasProcessor();

	public abstract boolean hasResearchBase();

	public abstract boolean hasMoon();

	public abstract Location getParentLocation();

	public abstract void move(int increment);

	public abstract boolean incControllerMax();

	public abstract long getHideFleetRange();
	
	public abstract int getHideFleetMultiplier();
	
	/**
	 * PLANET_SIZE is stored as a long and truncated to int here.
	 */
	public int getSize() {
		return (int) getResourceQuantity(ResourceType.PLANET_SIZE);
	}

	public abstract long getDetection();

	/**
	 * @return The star system
	 */
	public StarSystem getStarSystem() {
		return starSystem;
	}

	/**
	 * Set star system
	 * 
	 * @param s
	 */
	public void setStarSystem(StarSystem s) {
		starSystem = s;
	}

	/**
	 * @return The immediate neighbourhood of this location
	 */
	public List<Location> getNeighbourhood() {
		// On first access, asks the star system to compute neighbourhoods. This relies on that
		// call having stored a list here through setNeighbourhood; otherwise null is returned.
		if (this.neighbourhood == null) {
			getStarSystem().setNeighbourhoods();
		}
		return neighbourhood;
	}

	/**
	 * Set neighbourhood 
	 */
	public void setNeighbourhood(List<Location> neighbourhood) {
		this.neighbourhood = neighbourhood;
	}

	public AsteroidField getAsteroidField() {
		// The field is stored by its id, and 0 means none. The id is looked up in the star
		// system's locations map and cast to AsteroidField.
		long id = getResourceQuantity(ResourceType.ASTEROID_FIELD);
		if (id > 0) {
			return (AsteroidField) getStarSystem().getLocations().get(id);
		} else {
			return null;
		}
	}

	public void setAsteroidField(AsteroidField asteroidField) {
		// Stores only the id, so the argument must be non-null; the field itself is found again
		// through getAsteroidField.
		setResourceQuantity(ResourceType.ASTEROID_FIELD, asteroidField.getId());
	}

	public int getTemperatureZone() {
		// 0 means the zone was never set, and it defaults to WARM_ZONE.
		int z = (int) getResourceQuantity(ResourceType.TEMPERATURE_ZONE);
		if (z == 0) {
			return WARM_ZONE;
		} else {
			return z;
		}
	}

	public void setTemperatureZone(int tempZone) {
		// Clamps out-of-range input, e.g. 0 becomes HOT_ZONE (1) and 5 becomes COLD_ZONE (3).
		if (tempZone < HOT_ZONE) {
			tempZone = HOT_ZONE;
		} else if (tempZone > COLD_ZONE) {
			tempZone = COLD_ZONE;
		}
		setResourceQuantity(ResourceType.TEMPERATURE_ZONE, tempZone);
	}

	/**
	 * @return The location's (=planet's) ruling player
	 */
	public Player getRuler() {
		return ruler;
	}

	/**
	 * Set Location's (=planet's) ruling player.
	 * @param player
	 */
	public void setRuler(Player player) {
		this.ruler = player;
	}

	public int getRulerScore() {
		return rulerScore;
	}

	public void setRulerScore(int score) {
		this.rulerScore = score;
	}

	/**
	 * Same instance is equal. Any other Location is compared by Unit.equals, and a non-Location is
	 * never equal.
	 */
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof Location) {
			return super.equals(o);
		} else {
			return false;
		}
	}

	public String getGraphicFileExtension() {
		return ".png";
	}

	public boolean isPositionUpdated() {
		return this.positionUpdated;
	}

	public void setPositionUpdated(boolean b) {
		this.positionUpdated = b;
	}

	public boolean isRulerUpdated() {
		return rulerUpdated;
	}

	public void setRulerUpdated(boolean b) {
		this.rulerUpdated = b;
	}

	public Location getLocale() {
		// A location orbiting a Star is its own locale, and an asteroid field resolves to its
		// primary location. A location that is its own parent is its own locale. Anything else
		// takes its parent's locale.
		if (getParentLocation() instanceof Star) {
			if (this instanceof AsteroidField) {
				return ((AsteroidField) this).getPrimaryLocation();
			} else {
				return this;
			}
		} else if (getParentLocation() == this) {
			return this;
		} else {
			// Recurses up the parents. For example, a moon orbiting a planet that orbits a Star
			// gets the planet, because the planet's parent is a Star.
			return getParentLocation().getLocale();			
		}
	}

	/**
	 * @return The resources held by this location.
	 */
	public Map<ResourceType, Resource> getResources() {
		return resources;
	}

	/**
	 * Sets the resources held by this location. 
	 */
	public void setResources(Map<ResourceType, Resource> resources) {
		// Stores the given map itself, so later changes made through either reference are shared.
		this.resources = resources;
	}

	public int getSpareCapacity() {
		return -1;
	}

	/**
	 * The quantity getters and setters all operate on the resources map field, so they see a map
	 * installed by setResources.
	 */
	public long getResourceQuantity(ResourceType resourceId) {
		return Resource.getResourceQuantity(resources, resourceId);
	}

	public void setResourceQuantity(ResourceType resourceId, long quantity) {
		Resource.setResourceQuantity(resources, resourceId, quantity);
	}

	/**
	 * Increases the resource quantity by the value defined. Decreases quantity if inc < 0
	 * @param resourceId
	 * @param inc Increment
	 */
	public long incResourceQuantity(ResourceType resourceId, long inc) {
		return Resource.incResourceQuantity(resources, resourceId, inc);
	}

	/**
	 * Increases the resource quantity by the value defined. Decreases quantity if inc < 0
	 * @param resourceId
	 * @param inc Increment
	 * @param max The maximum limit.
	 */
	public long incResourceQuantityWithMax(ResourceType resourceId, long inc, long max) {
		return Resource.incResourceQuantityWithMax(resources,resourceId, inc, max);
	}

	protected long getDistance(Targetable origin) {
		// A null or identical origin gives 0. Otherwise both positions are taken at time 0.
		if (origin == null || this == origin) {
			return 0;
		} else {
			return getPoint(0).getDistance(origin.getPoint(0));
		}
	}

	public String toString() {
		return this.getClass().getSimpleName() + " " + super.toString();
	}

	public int getMineralMultiplier() {
		int m = (int) getResourceQuantity(ResourceType.MINERALS);
		// An unset or non-positive MINERALS value falls back to mineralMultiplierAverage. For
		// example, unset gives 10, and 25 stored gives 25.
		return m > 0 ? m : mineralMultiplierAverage;
	}

	public void setMineralMultiplier(int i) {
		setResourceQuantity(ResourceType.MINERALS, i);
	}

	public boolean equals2(Object o) {
		return this.equals(o);
	}

	public static final int mineralMultiplierDefaultMin = 2;
	public static final int mineralMultiplierAverage = 10;
	public static final int mineralMultiplierDefaultMax = 40;

	public int getTargetType() {
		return ReferenceData.LOCATION;
	}

	protected boolean isSpaceDepot() {
		return false;
	}

	/**
	 * Each class is instantiated by newInstance, so each needs an accessible no-argument
	 * constructor. The order sets the iteration order of the type map.
	 */
	private static final Class<?>[] LOCATION_CLASSES = {
		StarYellow.class, 
		StarViolet.class,
		StarOrange.class, 
		GasGiant.class, 
		PlanetTerran.class, 
		PlanetSwamp.class, 
		PlanetOcean.class,
		PlanetArid.class, 
		PlanetTundra.class, 
		PlanetDesert.class,
		PlanetBarren.class, 
		AsteroidField.class, 
		Starbase.class, 
		SpaceProcessor.class, 
		ResearchStation.class, 
		CommRelay.class,
		Battlefield.class, 
		WarpPoint.class,
		LocationUnknown.class
	};

	/**
	 * Null until the first call to getLocationTypes fills it.
	 */
	private static Map<Integer, Class<? extends Location>> LOCATION_TYPES;

	public static Location create(int type) throws Exception {
		// An unknown type gets null from the map, so the call throws a NullPointerException.
		// Reflection failures surface as the declared Exception.
		return getLocationTypes().get(type).newInstance();
	}

	public static Map<Integer, Class<? extends Location>> getLocationTypes() throws Exception {
		// Builds the table once by creating a throwaway instance of each class just to read its
		// getType. A repeated type code overwrites the earlier class.
		if (LOCATION_TYPES == null) {
			LOCATION_TYPES = new LinkedHashMap<Integer, Class<? extends Location>>();
			for (Class<?> c : LOCATION_CLASSES) {
				Location loc = (Location) c.newInstance();
				LOCATION_TYPES.put(loc.getType(), (Class<? extends Location>) loc.getClass());
			}
		}
		return LOCATION_TYPES;
	}

}
