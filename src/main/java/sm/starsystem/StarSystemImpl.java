/*
 * Shares the identity and geometry rules of the star-system classes. The id is set at
 * construction, equality compares ids, and size comes from the star. setNeighbourhoods groups the
 * locations by locale. Subclasses provide the locations and the star that these methods read.
 */
package sm.starsystem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sm.Unit;
import sm.location.Location;

public abstract class StarSystemImpl extends Unit implements Serializable, StarSystem
{

	private static final long serialVersionUID = 7373237952958697856L;
	
	
	public StarSystemImpl(int id)
	{
		setId(id);
	}
	
	@Override
	public int getIdInt()
	{
		// Narrows the long id to int, so an id above Integer.MAX_VALUE wraps.
		return (int) getId();
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof StarSystem)
		{
			// Any StarSystem with the same id is equal whatever its class, so a dummy and a full
			// system that share an id compare equal.
			if (((StarSystem)o).getId() == this.getId()) 
				return true;
			return false;
		}
		else
			return false;
	}
	
	public int hashcode()
	{
		return (int) getId();
	}
	


	
	@Override
	public void setNeighbourhoods()
	{
		// Each location goes into the list for its locale and gets that same list object, so all
		// locations of one locale share one list that keeps growing during the loop; the map is
		// dropped afterwards.
		Map<Location,List<Location>> neighbourhoods = new HashMap<Location, List<Location>>();
		
		List<Location> n;
		for (Location loc : getLocations().values())
		{
			n = neighbourhoods.get(loc.getLocale());
			if (n == null)
			{
				n = new ArrayList<Location>();
				neighbourhoods.put(loc.getLocale(), n);
			}
			n.add(loc);
			loc.setNeighbourhood(n);
		}
	}	
	
	
	@Override
	public int getSize()
	{
		// Reads the star, so it works only after a star is set.
		return getStar().getSize();
	}

	@Override
	public int getSizeMin()
	{
		return getStar().getSizeMin();
	}
	
	
	
}
