/*
 * Holds a real star system's state: active and populated flags, locations keyed by id in insertion
 * order, its star, a galactic position and a resource map. Derived values come from that state:
 * the maximum radius from planet orbits, the controller limit from locations that count toward it,
 * and taxation from the TAXATION resource.
 */
package sm.starsystem;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import sm.Point;
import sm.Resource;
import sm.ResourceType;
import sm.location.Location;
import sm.location.Planet;
import sm.location.Star;

public class StarSystemFull extends StarSystemImpl {

	private static final long serialVersionUID = -2105169872595700652L;

	private boolean active;

	private boolean populated;

	/**
	 * Locations in this Star System only.
	 */
	protected Map<Long, Location> locations = new LinkedHashMap<Long, Location>();

	/**
	 * The Star for this StarSystem.
	 */
	protected Star star;
	
	/** 
	 * Galactic position of this system.
	 */
	private Point galacticPosition;
	
	
	/**
	 * Resources.
	 */
	private Map<ResourceType, Resource> resources = new HashMap<ResourceType, Resource>();
	
	public StarSystemFull(int id) {
		super(id);
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean isPopulated() {
		return populated;
	}

	@Override
	public void setPopulated(boolean populated) {
		this.populated = populated;
	}

	@Override
	public Map<Long, Location> getLocations() {
		return locations;
	}

	@Override
	public void setLocations(Map<Long, Location> list) {
		// Keeps the passed map itself rather than a copy, so later changes to that map show up
		// here.
		this.locations = list;
	}

	@Override
	public void addAllLocations(Collection<Location> list) {
		// On duplicate ids the last one wins.
		for (Location l : list) {
			locations.put(l.getId(), l);
		}
	}

	@Override
	public void addLocation(Location location) {
		// Keyed by the location's own id, so adding a location whose id is already present
		// replaces the old entry.
		locations.put(location.getId(), location);
	}

	@Override
	public Star getStar() {
		return star;
	}

	@Override
	public void setStar(Star star) {
		this.star = star;
	}
	
	@Override
	public long getMaxRadius() {
		// Starting at 0 means a system with no planets reports 0.
		long maxRadius = 0;
		for (Location l : locations.values()) {
			// Only planets count, since they are the only locations whose orbit radius is read.
			if (l instanceof Planet) {
				if (((Planet) l).getOrbit().getRadius() > maxRadius)
					maxRadius = ((Planet) l).getOrbit().getRadius();
			}
		}
		// Adds a 10% margin in integer maths, multiplying first: a largest orbit of 250 gives
		// 11*250/10 = 275, while 5 gives 55/10 = 5.
		maxRadius = 11 * maxRadius / 10;
		return maxRadius;
	}

	


	@Override
	public Point getPoint()
	{
		return galacticPosition;
	}
	
	/**
	 * The time argument is ignored, so the position stays the same point that getPoint() returns.
	 */
	public Point getPoint(int time)
	{
		return galacticPosition;
	}
	
	@Override
	public void setPoint(Point p)
	{
		galacticPosition = p;
	}
	
	
	@Override
	public int getTaxation()
	{
		// The TAXATION resource quantity, narrowed from long to int.
		return (int) getResourceQuantity(ResourceType.TAXATION);
	}
	
	@Override
	public int getMaxControllers()
	{
		int max = 0;
		for (Location l : locations.values())
		{
			if (l.incControllerMax()) 
				max++;
		}
		// Takes 2 off the count of locations whose incControllerMax is true and never goes below
		// 1: 5 such locations give 3, and anything from 0 to 3 gives 1.
		max -= 2;
		if (max < 1)
			max = 1;
		return max;
	}
	

	@Override
	public Map<ResourceType, Resource> getResources()
	{
		return resources;
	}
	
	private long getResourceQuantity(ResourceType resourceId)
	{
		return Resource.getResourceQuantity(resources, resourceId);
	}

	@Override
	public int getStargateLevels()
	{
		// Fixed at 15; setStargateLevels stores nothing, so this value does not change.
		return 15;
	}

	@Override
	public void setStargateLevels(int levels)
	{
		
	}

}
