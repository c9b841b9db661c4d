/*
 * A star system that stands in for hyperspace: a dummy system with id 0 and the name "Hyperspace"
 * that has no locations and sits at the origin (0,0) at every time.
 */
package sm.starsystem;

import java.util.HashMap;
import java.util.Map;

import sm.Point;
import sm.location.Location;

public class Hyperspace extends StarSystemDummy
{
	private static final long serialVersionUID = 510593558348324394L;
	
	/**
	 * A single empty map shared by every instance; getLocations returns this same object each
	 * time, so a change made through it is seen by all callers.
	 */
	private static Map<Long,Location> emptyMap = new HashMap<Long, Location>();
	
	private static Point midPoint = new Point(0L,0L);

	
	public Hyperspace(int id)
	{
		super(0);
		setName("Hyperspace");
	}
	
	
	public Map<Long, Location> getLocations()
	{
		return emptyMap;
	}
	
	public Point getPoint(int time)
	{
		return midPoint;
	}
	

}
