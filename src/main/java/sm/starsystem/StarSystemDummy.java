/*
 * A star system with no content: each getter returns null, zero or false, and each setter and add
 * method does nothing. Only the id and name held by the inherited Unit carry state, which is what
 * Hyperspace builds on.
 */
package sm.starsystem;

import java.util.Collection;
import java.util.Map;

import sm.Point;
import sm.Resource;
import sm.ResourceType;
import sm.location.Location;
import sm.location.Star;

public class StarSystemDummy extends StarSystemImpl
{
	private static final long serialVersionUID = -6524790703767019709L;
	

	public StarSystemDummy(int id)
	{
		super(id);
	}

	/**
	 * Null rather than a point, so callers that take a position from a dummy must handle null.
	 */
	@Override
	public Point getPoint()
	{
		return null;
	}

	@Override
	public Point getPoint(int time)
	{
		return null;
	}

	/**
	 * Null rather than an empty map, so the inherited setNeighbourhoods, which loops over this
	 * map, cannot run on a dummy.
	 */
	@Override
	public Map<Long, Location> getLocations()
	{
		return null;
	}

	@Override
	public void setLocations(Map<Long, Location> list)
	{
	}

	@Override
	public void addAllLocations(Collection<Location> list)
	{
	}

	@Override
	public void addLocation(Location location)
	{
	}

	/**
	 * Null, so the inherited getSize and getSizeMin, which read the star, cannot be used on a
	 * dummy.
	 */
	@Override
	public Star getStar()
	{
		return null;
	}
	

	@Override
	public void setStar(Star star)
	{
	}
	@Override
	public long getMaxRadius()
	{
		return 0;
	}

	@Override
	public void setPoint(Point p)
	{
	}

	@Override
	public int getTaxation()
	{
		return 0;
	}

	@Override
	public int getMaxControllers()
	{
		return 0;
	}

	@Override
	public Map<ResourceType, Resource> getResources()
	{
		return null;
	}

	@Override
	public int getStargateLevels()
	{
		return 0;
	}

	@Override
	public void setStargateLevels(int levels)
	{
	}

	@Override
	public boolean isActive()
	{
		return false;
	}

	@Override
	public void setActive(boolean active)
	{
	}

	@Override
	public boolean isPopulated()
	{
		return false;
	}

	@Override
	public void setPopulated(boolean populated)
	{
	}

}
