package sm;

/**
 * Describes a Navigational PositionArc, a Position that moves along an arc.
 */
public class PositionArc extends Position
{
    private static final long serialVersionUID = 5036308388739909493L;

    protected double arc = 0; //radians turned per second

    public PositionArc ()
    {

    }

    public PositionArc (Position p)
    {
    	super(p);
    }

    public PositionArc(PositionArc p)
    {
    	super(p);
        this.arc=p.arc;
    }

    public double getArc()
    {
        return arc;
    }

    public void setArc (double arc)
    {
        this.arc = arc;
    }

    public void incArc (double inc)
    {
    	arc += inc;
    }

    /**
     * Returns the position this object if it had traveled for the given seconds using it's velocity / bearing vector.
     * @param time seconds to calculate new position for
     * @return new Point
     */
    @Override
    public Point getNewPoint(int time)
    {
    	// A nonzero arc hands the motion to an Orbit built from this position and arc; zero falls
    	// back to a straight line.
    	if (arc != 0)
    	{
    		Orbit o = new Orbit(this, arc);
    		return o.getPoint(time);
    	}

    	return super.getNewPoint(time);
    }

    /**
     * Returns the position this object if it had traveled for the given seconds using it's velocity / bearing vector.
     * @param time seconds to calculate new position for
     * @return new Position
     */
    @Override
    public Position getNewPosition(int time)
    {
        // Overridden so a caller holding a Position still gets a PositionArc that keeps its arc.
        return getNewPositionArc(time);
    }

    public PositionArc getNewPositionArc(int time)
    {
    	PositionArc newPosition = new PositionArc(this);

    	if (arc != 0)
    	{
    		Orbit o = new Orbit(this, arc);
    		// The bearing moves by time times arc, wrapped at most once by incBearing.
    		newPosition.incBearing(time * arc);

    		newPosition.setPoint(o.getPoint(time));
    	}
    	else
    	{
    		newPosition.setPoint(super.getNewPoint(time));
    	}

        return newPosition;
    }

}
