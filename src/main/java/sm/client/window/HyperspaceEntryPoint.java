package sm.client.window;

import sm.Point;
import sm.fleet.Fleet;
import sm.starsystem.StarSystem;

/** represents a point where a fleet enters a star system.  The point is the center
 * of where the fleet came from, relative to the outside star system. */
public class HyperspaceEntryPoint extends DisplayUnit implements GraphicsMatchable
{
	/**
	 * Entries appear far beyond this system's extent. Coordinate differences above about 9.2
	 * million overflow the long product.
	 */
	private static final long distanceMultiplier = 1000000000000L;//scales the offset between the two star systems
	
	private Point originStarPoint;//location in this system where the fleet came from
	private boolean matched = true;
	
	public HyperspaceEntryPoint(Fleet fleet, StarSystem thisSystem)
	{
		super(fleet);
		
		// Only point 0 of each system is compared, giving a direction from this system toward the
		// origin.
		long x = (fleet.getOrigin().getStarSystem().getPoint(0).getX() -
				thisSystem.getPoint(0).getX())
				* distanceMultiplier;
		
		long y = (fleet.getOrigin().getStarSystem().getPoint(0).getY() -
				thisSystem.getPoint(0).getY())
				* distanceMultiplier;
		
		originStarPoint = new Point(x, y);
	}

	/**
	 * Time is ignored; the entry point never moves.
	 */
	@Override
	public sm.Point getPoint(int time)
	{	return originStarPoint;	}
	
	/**
	 * Stores the ratio only; size stays 0.
	 */
	public void setSize(double ratio)
	{	setRatio(ratio);
	}

	/** show this as a point */
	@Override
	protected int getSize()
	{	return 0;
	}
	
	public boolean getUnitMatched()
	{	return matched;
	}

	public void setUnitMatched(boolean b)
	{	matched = b;	
	}
	
}//class
