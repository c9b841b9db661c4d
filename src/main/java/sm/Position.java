package sm;

import sm.fleet.Fleet;

/**
 * Describes a Navigational Position, which is movement relative to a point.
 */
public class Position extends Point
{
    private static final long serialVersionUID = 1279206106876925627L;

    /**
     * Upper bound on iterations for the intercept loops, so a course that never settles still ends
     * with the last estimate.
     */
    private static final int interceptLoops=1000; //Controls the number of iterative cycles to do for an intercept calculation from 1 up.

    private int ETA = 0; //measured in seconds
    protected double bearing = 0.0; //in radians
    protected int velocity = 0; //units per second

    public Position ()
    {

    }

    public Position (Point p)
    {
    	super(p);
    }

    public Position(int x, int y)
    {
    	super(x,y);
    }

    public Position(Position p)
    {
    	super(p);
        this.ETA=p.ETA;
        this.bearing=p.bearing;
        this.velocity=p.velocity;
    }

    public int getETA()
    {
        return ETA;
    }

    public void setETA (int ETA)
    {
        this.ETA = ETA;
    }

    public void incETA (int ETA)
    {
        this.ETA += ETA;
    }

    public double getBearing()
    {
        return bearing;
    }

    public void setBearing (double bearing)
    {
        this.bearing = bearing;
    }

    /**
     * Wraps at most one turn: adding 1.5 pi to 1.5 pi gives pi, but adding 5 pi to 0 leaves 3 pi.
     * A result of exactly 2 pi is kept as is.
     */
    public Position incBearing (double bearing)
    {
        this.bearing += bearing;
        if (this.bearing > 2.0 * Math.PI)
        {
            this.bearing -= 2.0 * Math.PI;
        }
        else if (this.bearing < 0)
        {
            this.bearing += 2.0 * Math.PI;
        }
        return this;
    }

    public int getVelocity()
    {
        return velocity;
    }

    public Position setVelocity (int velocity)
    {
        this.velocity = velocity;
        return this;
    }

    public void incVelocity(int velocity)
    {
        this.velocity += velocity;
    }

    //Sets bearing, velocity and ETA from a source vector
    public void setVector (Position vector)
    {
        this.bearing = vector.getBearing();
        this.velocity = vector.getVelocity();
        this.ETA = vector.getETA();
    }

    /**
     * Returns the position this object if it had traveled for the given seconds using it's velocity / bearing vector.
     * @param time seconds to calculate new position for
     * @return new Point
     */
    public Point getNewPoint(int time)
    {
        // Distance is time times velocity along the current bearing. A time of zero returns a copy
        // of this point instead, or null if cloning fails.
        if (time != 0)
        {
            return getNewPoint(bearing, time*velocity);
        }
        //return a copy of self
        try
        {
        	return (Point)this.clone();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	return null;
        }
    }

    /**
     * Shifts the point by distance along -y, then rotates it about the origin by newBearing and
     * takes that bearing. Each product is cut to a whole number on its own.
     */
    public void rotateOnXY(double newBearing, long distance)
    {
        long newX = x;
        long newY = y-distance;  //Rotate Up by distance;

    	newX = (long)(newX * Math.cos(newBearing));
    	newX += (long)(newY * Math.sin(newBearing));
    	newY = (long)(newY * Math.cos(newBearing));
    	// Uses the old x, since newX already holds the rotated value.
    	newY -= (long)(x * Math.sin(newBearing));

    	x=newX;
    	y=newY;

    	bearing=newBearing;
    }

    /**
     * Returns the point at the given distance along a bearing relative to the current bearing.
     * @param targetRelativeBearing bearing offset from the current bearing
     * @param distance distance to travel
     * @return new Point
     */
    public Point getNewPointRelative(double targetRelativeBearing, long distance)
    {
    	return getNewPoint(this.bearing+targetRelativeBearing, distance);
    }

    /**
     * Returns the position this object if it had traveled for the given seconds using it's velocity / bearing vector.
     * @param time seconds to calculate new position for
     * @return new Position
     */
    public Position getNewPosition(int time)
    {
        Position newPosition = new Position(this.getNewPoint(time));
        newPosition.bearing = this.bearing;
        newPosition.velocity = this.velocity;
        // ETA counts down by the elapsed time and can go negative.
        newPosition.ETA = this.ETA - time;
        return newPosition;
    }

    /**
     * Returns the position this object if it had traveled for the given seconds using it's velocity / bearing vector, while simultaineously
     * turning by turnRate each second.
     * @param time seconds to calculate new position for
     * @param turnRate radians to add to the bearing each second
     * @return new Position
     */
    public Position getNewPosition(int time, double turnRate)
    {
        // Steps one second at a time so each step uses the bearing left by the previous turn. The
        // bearing is added to without wrapping, and the work grows with time.
        Position newPosition = new Position(this);
        newPosition.incETA(-time);

        for (int i=0;i<time;i++)
        {
        	newPosition.setPoint(newPosition.getNewPoint(1));
            newPosition.bearing += turnRate;
        }

        return newPosition;
    }

    /**
     * Linear interpolation toward destination at time seconds out of requestedETA. requestedETA
     * must be nonzero unless it equals time. Example: x from 0 to 100 at time 3 of 10 gives 30.
     */
    public Position getNewPosition(Position destination, int time, int requestedETA)
    {
    	if (time == requestedETA)
    	{
    		return new Position(destination);
    	}

    	if (time == 0)
    	{
    		return new Position(this);
    	}

    	Position p = new Position();

    	// Multiplying before dividing keeps small fractions from truncating to zero; the integer
    	// division still rounds toward zero.
    	p.velocity = this.velocity + ((destination.velocity - this.velocity) * time / requestedETA);

    	p.x = this.x + ((destination.x - this.x) * time / requestedETA);
    	p.y = this.y + ((destination.y - this.y) * time / requestedETA);
    	p.ETA = requestedETA - time;

        // The bearing points at the destination itself, not along the interpolated path.
        p.bearing = this.getBearing(destination);

        return p;
    }

    /**
     * Return the intercept course to reach a moveable destination
     * at the current time
     */
    public Position getIntercept(Mapable destination)
    {
    	return getIntercept(destination, 0);
    }

    /**
     * Return the intercept course to reach a moveable destination
     * at the future time given in onTime
     */
    public Position getIntercept(Mapable destination, int onTime)
    {
    	// Checks run in order: a fleet in orbit, a stationary fleet, any orbit, straight-line
    	// movement, and finally a fixed point at onTime.
    	if (destination instanceof Fleet)
    	{
	        if (((Fleet)destination).isInOrbit())
	        {
	        	return getIntercept(((Fleet)destination).getTargetOrbit().getOrbit(onTime));
	        }
	        if (((Fleet)destination).isStationary())
	        {
	        	return getIntercept(destination.getPoint(onTime));
	        }
        }

        if (destination instanceof Orbitable && ((Orbitable)destination).getOrbit() != null)
        {
        	return getIntercept(((Orbitable)destination).getOrbit().getOrbit(onTime));
        }

        if (destination instanceof Moveable)
        {
        	// Takes the current vector and projects it onTime seconds ahead in a straight line.
        	return getIntercept(((Moveable)destination).getPosition(0).getNewPosition(onTime));
        }

        return getIntercept(destination.getPoint(onTime));
    }

    /**
     * Return the intercept course to reach a Stationary orbit
     */
    public Position getIntercept(Orbit destination)
    {
    	// Iterates: guess an ETA, find where the orbit puts the destination then, time the trip
    	// there, and repeat until the time stops changing or interceptLoops runs out. The first
    	// guess is 0.
    	Position intercept = new Position();

    	int predictedPointTime;

        intercept.setVelocity(velocity);
        int previousETA=0;

        for (short i=1; i<=interceptLoops;i++)
	    {
        	//if the ETA bounces between two times then calcualte the average
        	if (intercept.getETA() < previousETA)
        		predictedPointTime=(intercept.getETA()+previousETA)/2;
        	else
        		predictedPointTime=intercept.getETA();

        	Point predictedPoint = destination.getPoint(predictedPointTime);
	        intercept.setBearing(this.getBearing(predictedPoint));

        	// The bearing is set before this check, so an unreachable result still points at the
        	// predicted point. An ETA of -1 marks it unreachable and skips the final point update.
        	if (velocity <= 0)
        	{
        		intercept.setETA(-1);
        		break;
        	}

			long distance = this.getDistance(predictedPoint);
	        // The +1 keeps the ETA one second past the whole-number time: 250 units at 25 per
	        // second gives 11.
	        int time = (int)(distance/velocity)+1;

	        if (time == intercept.getETA())
	        {
	            break;
	        }

	        previousETA=intercept.getETA();
	        intercept.setETA(time);
        }

        //Convert ETA into future point/vector
        if (intercept.getETA() >= 0)
        {
        	intercept.setPoint(destination.getPoint(intercept.getETA()));
        }

    	return intercept;
    }


    /**
     * Return the intercept vector to match at some point in the future with the given position.
     * Note: assumes target position will move in a stright line!
     * @param target the point to intercept
     * @return interceptPoint assuming both will be going as they are currently
     */
    public Position getIntercept (Position target)
    {
    	Position intercept = new Position();
    	intercept.setVelocity(this.velocity);

        // A position that is not moving cannot intercept; ETA is -1 with the bearing still toward
        // the target.
        if (this.velocity <= 0)
        {
        	//mark intercept as invalid target
        	intercept.setETA(-1);
        	intercept.setBearing(this.getBearing(target));
        }
        else if (target.velocity == 0)
        {
        	//look for a stationary point, velocity will be included automatically
        	return getIntercept((Point)target);
        }
        else
        {
        	// Angle at the target between its heading and the line to this position. A positive
        	// cosine means this position lies within 90 degrees of the target's heading.
        	double relativeBearingT = target.getRelativeBearing(this);
        	double relativeBearingTcos = Math.cos(relativeBearingT);

        	//Determine if they are moving toward or away from us
        	if (relativeBearingTcos > 0)
        	{
        		//Start by taking the angle and solving the notional triangle to each projected end point
            	long adj = this.getDistance(target); //same base for both triangles
            	// Right triangle with the right angle at this position: hyp runs along the
            	// target's track to a point P, and opp is the leg from here to P. With adj 100 at
            	// 60 degrees, hyp is 200 and opp about 173.
            	long hyp = (long)(adj / relativeBearingTcos);
            	long opp = (long)Math.sqrt(Math.pow(hyp,2)-Math.pow(adj,2));

            	//Figure out the time at the end of each portion of the leg
            	int ts2 = (int)(opp / velocity)+1;
            	// ts2 and tt2 are the seconds for this position and for the target to reach P,
            	// each plus one. If the target gets there first, the course is given up.
            	int tt2 = (int)(hyp / target.velocity)+1;

            	if (tt2 < ts2)
            	{
            		//you will never reach the target which is traveling parrallel

            		//mark intercept as invalid target
            		intercept.setETA(-1);

            		//Swing a quarter turn away from the direct bearing to the target
            		intercept.setBearing(this.getBearing(target));
            		// The sign of the relative angle picks which side to turn to.
            		if (Math.sin(relativeBearingT) < 0)
            		{
            			intercept.bearing -= Math.PI/2;
            		}
            		else
            		{
            			intercept.bearing += Math.PI/2;
            		}
            	}
            	else
            	{
            		// The target starts at time 0 and ts0 is at least 1, so dtTotal is never zero.
            		int ts0 = (int)(adj / velocity) + 1;
            		int tt0 = 0;

            		//And the time spent on each part of the iteration
            		int dt0 = Math.abs(ts0-tt0);
            		int dt2 = Math.abs(ts2-tt2);
            		int dtTotal = dt0 + dt2; //total time spent on both vectors

            		//What point on the vector had the same time spent on each side
            		long interceptHypDistance = (hyp*dt0)/dtTotal;
            		// The target is placed at the share dt0 / dtTotal of hyp along its track.
            		Point interceptPoint = target.getNewPoint(target.bearing, interceptHypDistance);

            		long distance = this.getDistance(interceptPoint);
	                intercept.setETA((int)(distance / velocity)+1);
	    	        intercept.setBearing(this.getBearing(interceptPoint));
            	}
        	}
        	else
        	{
        		//they are traveling towards us, up to a 180 deg curve, more than a 180 means they are traveling in our direction.
        		if (velocity > target.velocity)
        		{
		        	// Only tried when this position is faster; same loop as the orbit case,
		        	// starting from ETA 0.
		        	for (short i=1;i<=interceptLoops;i++)
		    	    {
		            	Point predictedPoint = target.getNewPoint(intercept.ETA);
	        	        intercept.setBearing(this.getBearing(predictedPoint));

	        	        long distance = this.getDistance(predictedPoint);
	        	        int time = (int)(distance / intercept.velocity)+1;

	        	        if (intercept.ETA == time)
	        	        {
	        	            break;
	        	        }

	        	        intercept.ETA = time;
		            }
        		}
        		else
        		{
    	    		intercept.setBearing(this.getBearing(target));
        			intercept.setETA(-1);
        		}
        	}
        }

        //Convert ETA into future point/vector
        if (intercept.ETA >= 0)
        {
        	// The returned point is the target's straight-line position at the ETA.
        	intercept.setPoint(target.getNewPoint(intercept.ETA));
        }

    	return intercept;
    }

    /**
     * Return the intercept course to reach a stationary point
     * @param target the point to intercept
     * @return interceptPoint assuming this position keeps its current velocity
     */
    public Position getIntercept (Point target)
    {
        Position intercept = new Position();
    	intercept.setPoint(target);
        intercept.setVelocity(this.velocity);

        intercept.bearing = this.getBearing(target);

        if (velocity > 0)
        {
	        long distance = this.getDistance(target);
	        // No +1 here, unlike the other intercepts: 260 units at 25 per second gives 10.
	        int time = (int)(distance / velocity);
	        intercept.setETA(time);
        }
        else
        {
        	intercept.setETA(-1);
        }

        return intercept;
    }

    /**
     * Returns the relative angle from the point's vector and a target at a point
     * relative to this bearing will always be -pi < ? < +pi
     *      0
     *  +pi*   *-pi
     *      -
     */
    public double getRelativeBearing (Point target)
    {
        return getRelativeBearing(this.getBearing(target));
    }

    /**
     * Returns the relative angle from the point's vector to the given bearing
     * relative to this bearing.
     */
    public double getRelativeBearing (double targetBearing)
    {
        // Brought into the range -pi to pi; both ends are kept as they are.
        double relativeBearing = targetBearing - this.bearing;

        while (relativeBearing > Math.PI)
        {
            relativeBearing -= 2.0 * Math.PI;
        }
        while (relativeBearing < -Math.PI)
        {
            relativeBearing += 2.0 * Math.PI;
        }
        return relativeBearing;
    }

    /**
     * Returns the inverse of the given relative bearing.
     */
    public static double reverseRelativeBearing (double relativeBearing)
    {
        // Turns the angle by half a turn: 0 gives pi, pi/2 gives -pi/2, -pi/2 gives pi/2.
        if (relativeBearing <= 0)
        {
            return relativeBearing + Math.PI;
        }
        return relativeBearing - Math.PI;
    }

    public boolean isVectorEqual(Position p)
    {
    	//Compare bearing and velocity for equality
    	if (velocity==p.velocity && bearing==p.bearing)
    		return true;
    	else
    		return false;
    }

    /**
     * Component of origin's speed along its line to this position, cut toward zero: 10 at 60
     * degrees off gives 5.
     */
    public int getRelativeVelocity(Position origin)
    {
    	//positive if the origin is moving toward this position
    	//negative if it is moving away
    	return (int)(origin.velocity * Math.cos(origin.getRelativeBearing(this)));
    }

  	@Override
	public String getName()
  	{
        return super.getName()+" v="+velocity+" b="+(int)Math.toDegrees(bearing)+" ETA="+ETA;
    }
}
