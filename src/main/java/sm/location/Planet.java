/*
 * Provides the abstract base for planets, with position, movement and parent taken from an owned
 * Orbit. Size in PLANET_SIZE drives scan, habitat, detection, intercept range and fleet-hiding
 * range. A planet orbiting a Star counts as having a starbase and a moon, and getStarbase searches
 * the star system for the Starbase whose parent is this planet. Subclasses supply the type, image
 * and build figures and may change the habitat modifier.
 */
package sm.location;

import java.util.Iterator;

import sm.Orbit;
import sm.Orbitable;
import sm.Point;
import sm.Position;
import sm.ResourceType;
import sm.Scaleable;
import sm.building.BuildingType;
import sm.cargo.CargoType;

public abstract class Planet extends TradingLocation implements Orbitable, Scaleable, Mineable {

	private static final long serialVersionUID = 3078786837193285466L;

	public static final int maxSize = 1900;

	protected Orbit orbit = new Orbit();

	public int getSurveyXP() {
		return SURVEY_PLANET_XP;
	}

	abstract public String getImageName();

	public int getScan() {
		// For example, maxSize 1900 gives 10 - 4 = 6, and size 0 gives 10.
		return 10 - getSize() / 400;
	}

	public Orbit getOrbit() {
		return this.orbit;
	}

	public Point getPoint() {
		return orbit.getPoint(0);
	}

	public Point getPoint(int time) {
		return orbit.getPoint(time);
	}

	public Position getPosition(int time) {
		return orbit.getPosition(time);
	}

	public void move(int increment) {
		positionUpdated = true;
		this.orbit.move(increment);
	}

	public Location getParentLocation() {
		if (orbit.getCentre() instanceof Location) {
			return (Location) orbit.getCentre();
		} else {
			return this;
		}
	}

	public int getHabitat() {
		// The value is the square root of size, times the modifier, divided by 5, then 1.2 times
		// in the warm zone, with a minimum of 1. For example, size 400 with modifier 10 gives 40,
		// or 48 when warm.
		int h = (int) (Math.pow(getSize(), 0.5) * getHabitatModifier() / 5);
		if (getTemperatureZone() == WARM_ZONE) {
			h = (int) (h * 1.2);
		}
		if (h < 1) {
			h = 1;
		}
		return h;
	}

	protected int getHabitatModifier() {
		return 10;
	}
	
	@Override
	public float getMineralsValuePerMass() {
		// Uses the mineral multiplier, which is 10 when unset, so the default is ten times the
		// base value.
		return CargoType.MINERALS.getBaseValuePerMass() * getMineralMultiplier();
	}
	
	public int getSize() {
		return (int) getResourceQuantity(ResourceType.PLANET_SIZE);
	}

	public void setSize(int i) {
		setResourceQuantity(ResourceType.PLANET_SIZE, i);
	}

	@Override
	public long getDetection() {
		return getSize();
	}

	public boolean hasStarbase() {
		// True only for a planet directly orbiting a Star. A moon orbiting a planet gets false.
		return (getParentLocation() instanceof Star);
	}

	public boolean hasMoon() {
		return (getParentLocation() instanceof Star);
	}

	@Override
	public boolean hasResearchBase() {
		return false;
	}
	
	@Override
	public boolean hasProcessor() {
		return false;
	}
	
	public Starbase getStarbase() {
		if (hasStarbase()) {
			// Scans every location in the system and returns the first Starbase whose parent
			// equals this planet, or null when none is found.
			for (Location s : getStarSystem().getLocations().values()) {
				if (s instanceof Starbase && s.getParentLocation().equals(this)) {
					return (Starbase) s;
				}
			}
		} 
		return null;
	}

	public int getMaxControllers() {
		return -1;
	}

	public long getInterceptRange() {
		return this.getSizeMin();
	}

	public int getSizeMin() {
		return getSize() / 80;
	}
	
	public BuildingType[] getBuildingList() {
		return new BuildingType[] {BuildingType.HABITAT, BuildingType.COMMAND_CENTRE, BuildingType.MINE, BuildingType.REFINERY, BuildingType.FACTORY, BuildingType.SHIPYARD, BuildingType.RESEARCH_LAB};
	}
	
	public boolean incControllerMax() {
		// True when the planet is its own locale, i.e. it orbits a Star directly or is its own
		// parent.
		if (getLocale() == this) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public long getHideFleetRange() {
		// Half the size, e.g. size 1000 hides fleets within 500.
		return getSize() / 2;
	}

	@Override
	public int getHideFleetMultiplier() {
		return HIDDEN_MULTIPLIER;
	}
	

}
