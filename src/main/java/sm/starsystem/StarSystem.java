/*
 * Declares the contract for a star system: identity and name, active and populated flags,
 * locations keyed by location id, its star, galactic point, taxation, stargate levels, resources
 * and a controller limit. HYPERSPACE is one shared Hyperspace instance, built when the interface
 * is first initialised.
 */
package sm.starsystem;

import java.util.Collection;
import java.util.Map;

import sm.IDable;
import sm.Nameable;
import sm.Point;
import sm.Resource;
import sm.ResourceType;
import sm.Scaleable;
import sm.location.Location;
import sm.location.Star;

public interface StarSystem extends Scaleable, IDable, Nameable
{

	// Hyperspace System
	public static final StarSystem HYPERSPACE = new Hyperspace(0);
	
	public int getIdInt();
	
	/**
	 * getIdInt in StarSystemImpl gives this same id narrowed to int.
	 */
	@Deprecated
	public long getId();

	abstract boolean isActive();

	abstract void setActive(boolean active);

	abstract boolean isPopulated();

	abstract void setPopulated(boolean populated);

	abstract public void setName(String name);

	abstract public Map<Long, Location> getLocations();

	abstract public void setLocations(Map<Long, Location> list);

	abstract public void addAllLocations(Collection<Location> list);

	abstract public void addLocation(Location location);

	abstract public Star getStar();

	abstract public void setStar(Star star);

	abstract public long getMaxRadius();

	public abstract void setPoint(Point p);

	public abstract int getTaxation();

	public abstract int getStargateLevels();

	public abstract void setStargateLevels(int levels);

	public abstract Map<ResourceType, Resource> getResources();

	public abstract int getMaxControllers();

	/**
	 * StarSystemImpl's version links each location to the list of locations that share its locale,
	 * so call it only after the locations are in place.
	 */
	public abstract void setNeighbourhoods();
}
