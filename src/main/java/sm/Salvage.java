/*
 * Models debris or minerals lying at a fixed point in a star system, holding a cargo key, a mass
 * and a credit value. Separate constructors create a destroyed fleet's wreck, an asteroid field's
 * minerals with a random offset, and a copy for cloning. Mass and value start at zero and build up
 * through incMass and incValue. Intercept range and credits per ton are derived from mass and
 * value, and detection depends on the player's visible salvage list.
 */
package sm;

import java.util.Random;

import sm.cargo.CargoKey;
import sm.cargo.CargoProvider;
import sm.cargo.CargoType;
import sm.fleet.Fleet;
import sm.location.AsteroidField;
import sm.location.SalvageField;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.starsystem.StarSystem;

public class Salvage extends Unit implements Scaleable, SalvageField, Cloneable
{
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 1156684548152431306L;

    public static final int MIN_INTERCEPT_RANGE = 50;
    public static final int HIDE_FLEET_MULTIPLIER = 5;  // Size of cloak field - expressed as a multiple of the sensor size
    public static final double shipValue = 0.20;    // Proportion of full value recoverable from a ship wreck
    public static final double shipMass = 0.50;     // Proportion of full mass present in a ship wreck
    
    private StarSystem starSystem;
    private Point point = new Point();
    private CargoKey cargoKey;
    private int mass;
    private long value;
    /**
     * Set through setUpdated by callers; nothing in this class reads it.
     */
    private boolean updated = false;

    public Salvage()
    {
        // Empty constructor
    }
    public Salvage(long id)
    {
        setId(id);
    }
    public Salvage(StarSystem starSystem, long id)
    {
        this.starSystem = starSystem;
        setId(id);
    }
    /**
     * Create salvage for a destroyed fleet
     */
    public Salvage(Fleet fleet)
    {
        setCargoKey(CargoKey.SALVAGE);
        setStarSystem(fleet.getStarSystem());
        // Placed one unit from the fleet's position at bearing 0, so the wreck does not sit
        // exactly on the fleet's point.
        setPoint(fleet.getPosition(0).getNewPoint(0.0, (long)1));
    } 
    /**
     * Create salvage for an asteroid
     */
    public Salvage(AsteroidField asteroidField, Random rnd)
    {
        setCargoKey(new CargoKey(CargoType.MINERALS, asteroidField.getPrimaryLocation()));
        setStarSystem(asteroidField.getStarSystem());
        // Add some random offset
        double bearing = rnd.nextDouble() * Math.PI * 2;  
        // The offset is 0 to 24 units at a uniform random bearing, spreading salvage around the
        // field's point.
        long distance = rnd.nextInt(25);
        setPoint(asteroidField.getPoint().getNewPoint(bearing, distance));
    }
    /**
     * Constructor used for cloning
     */
    public Salvage(StarSystem starSystem, Point point, CargoKey cargoKey)
    {
        // Used by clone; mass and value are not passed, so the copy starts with both at zero.
        this.starSystem = starSystem;
        this.point = point;
        this.cargoKey = cargoKey;
    }
    @Override
    public int getTargetType()
    {
        return ReferenceData.SALVAGE;
    }
    @Override
	public StarSystem getStarSystem()
    {
        return starSystem;
    }
    public void setStarSystem(StarSystem s)
    {
        starSystem = s;
    }
    public void setPoint(Point point)
    {
        this.point = point;
    }
    public CargoType getCargoType()
    {
        // Both getters delegate to the cargo key, so a key must be set first; the no-argument, id
        // and star-system constructors leave it null.
        return cargoKey.getType();
    }
    public CargoProvider getCargoSource()
    {
        return cargoKey.getSource();
    }
    @Override
    public CargoKey getCargoKey()
    {
        return cargoKey;
    }
    public void setCargoKey(CargoKey cargoKey)
    {
        this.cargoKey = cargoKey;
    }
    @Override
    public int getMass(Player player)
    {
        return mass;
    }
    public int getMass()
    {
        return mass;
    }
    public void setMass(int mass)
    {
        this.mass = mass;
    }
    public void incMass(int m)
    {
        mass += m;
    }
    @Override
    public long getValue(Player player)
    {
        return value;
    }
    public long getValue()
    {
        return value;
    }
    public void setValue(long value)
    {
        this.value = value;
    }
    public void incValue(long v)
    {
        value += v;
    }
    public boolean getUpdated()
    {
        return updated;
    }
    public void setUpdated(boolean b)
    {
        updated = b;
    }
    @Override
    public Point getPoint()
    {
        return point;
    }
    @Override
    public Point getPoint(int time)
    {
        return point;
    }
    @Override
    public String getDisplayName()
    {
        // The label shows the value formatted as credits, not the mass.
        return new StringBuilder("Debris [").append(Game.formatCredits(value, true)).append("]").toString();
    }
    @Override
    public long getInterceptRange()
    {
        // Square root of mass, floored at MIN_INTERCEPT_RANGE: mass 10000 gives 100, while mass
        // 900 gives 30, which is raised to 50.
        long interceptRange = (long)Math.pow(mass, 0.5);
        if (interceptRange < MIN_INTERCEPT_RANGE)
        {
            return MIN_INTERCEPT_RANGE;
        }
        return interceptRange;
    }
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (!(object instanceof Salvage))
        {
            return false;
        }
        // Objects of other classes are rejected before equality is left to Unit.
        return super.equals(object);
    }
    @Override
    public int getSize()
    {
        // Fixed size, whatever the mass.
        return 80;
    }
    @Override
    public int getSizeMin()
    {
        return 1;
    }
    @Override
    public float getCreditsPerTon()
    {
        // Zero mass returns 0 instead of dividing; value 500 and mass 20 give 25.0.
        return mass > 0 ? (float)value / (float)mass : 0;
    }
    @Override
	public boolean isDetected(Player player) 
    {
		// Matches against the player's visible salvage list through equals.
		return player.getVisibleSalvage().contains(this);
	}
	@Override
	public boolean isColony() 
	{
		return false;
	}
	@Override
	public String getName() 
	{
		return new StringBuilder("Salvage id=").append(getId()).toString();
	}
    @Override
	public Salvage clone()
    {
        // The copy shares the same Point and CargoKey instances with the original, so changing the
        // point's fields affects both until setPoint replaces one.
        return new Salvage(starSystem, point, cargoKey);
    }
}
