/*
 * Gives control points an Orbit that is created at construction. The orbit supplies their point,
 * position and parent, where the parent is the orbit centre if that centre is a Location and the
 * control point itself otherwise.
 */
package sm.location;

import sm.Orbit;
import sm.Orbitable;
import sm.Point;
import sm.Position;

public abstract class ControlPointOrbitable extends ControlPoint implements Orbitable {
	
	private static final long serialVersionUID = -3947891418210334640L;
	
	private Orbit orbit;

	public ControlPointOrbitable()
	{
		orbit = new Orbit();
	}
	
	@Override
	public Orbit getOrbit() 
	{
		return orbit;
	}

	@Override
	public Position getPosition(int time) 
	{
		return orbit.getPosition(time);
	}
	
	@Override
	public Point getPoint() 
	{
		return orbit.getPoint();
	}

	@Override
	public Point getPoint(int time) 
	{
		return orbit.getPoint(time);
	}

	@Override
	public void move(int increment) 
	{
		// Only colonies move along their orbit and set the position-updated flag; other control
		// points stay where they are.
		if (isColony())
		{
			positionUpdated = true;
			orbit.move(increment);
		}
	}

	@Override
	public Location getParentLocation() 
	{
		if (orbit.getCentre() instanceof Location)
			return (Location) orbit.getCentre();
		else
			return this;
	}
	
	@Override
	public AsteroidField getAsteroidField()
	{
		Location parent = getParentLocation();
		// A control point that is its own parent has no asteroid field; otherwise it uses whatever
		// its parent reports.
		if (parent == this)
			return null;
		return parent.getAsteroidField();
	}

}
