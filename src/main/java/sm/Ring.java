/*
 * Represents a circle of a given radius around a Mapable centre as a Targetable, so a ring around
 * an object can serve as a target. Its position methods place points relative to the centre's
 * current point. Its name and id come from the radius. Detection always succeeds for every player.
 */
package sm;

import java.io.Serializable;

import sm.player.Player;
import sm.refdata.ReferenceData;

public class Ring implements Targetable, Serializable
{
    private static final long serialVersionUID = 829576028383735833L;
    protected Mapable centre;
    /**
     * Radius in map distance units, also returned as the ring's id, so two rings of equal radius
     * report the same id.
     */
    protected long radius;
    
    public Ring()
    {
        // Empty constructor
    }
    // Standard get/set methods
    public Mapable getCentre()
    {
        return centre;
    }
    public void setCentre(Mapable p)
    {
        centre = p;
    }
    public long getRadius()
    {
        return radius;
    }
    public void setRadius(long radius)
    {
        this.radius = radius;
    }
    @Override
    public long getInterceptRange()
    {
        // Fixed intercept range that does not depend on the radius.
        return 100;
    }
    public Point getPoint(Point p)
    {
        // Point on the ring in the direction of p, seen from the centre
        return centre.getPoint().getNewPoint(centre.getPoint().getBearing(p), radius);
    }
    @Override
    public Point getPoint()
    {
        return getPoint(0);          
    }
    @Override
    public Point getPoint(int time)
    {
        // The point lies directly along +y from the centre, and the time argument is ignored; with
        // no centre it is offset from Point's default position, e.g. radius 300 sets y to 300.
        Point point = new Point();
        if (centre != null)
        {
            point.x = centre.getPoint().x;
            point.y = centre.getPoint().y + radius;
        }
        else   
        {
            point.y = radius;
        }
        return point;
    }
    @Override
    public String getDisplayName()
    {
        return getName();
    }
    @Override
    public String getName()
    {
        // Requires a non-null centre, since its name is read; radius 500 gives "Ring #500 from "
        // followed by the centre's name.
        return new StringBuilder("Ring #").append(radius).append(" from ").append(centre.getName()).toString();
    }
    public int getTargetType()
    {
        return ReferenceData.RING;
    }
    public long getId()
    {
        return radius;
    }
    public void setId(long id)
    {
        // The value is ignored because the id is always the radius.
        return;
    }
    @Override
    public void setName(String name)
    {
        
    }
    @Override
    public String toString()
    {
        return getName();
    }
    @Override
	public boolean isDetected(Player player) 
    {
		return true;
	}
}
