package sm.asteroidType;

import java.awt.Color;
import java.util.ArrayList;

import sm.LineDrawPoint2D;
import sm.LineDrawable2D;
import sm.Point;
import sm.refdata.DamageType;
import sm.refdata.ReferenceDataObject;
import sm.technology.equipment.armour.Armour;

/**
 * 
 * Asteroids and other battle objects with no propulsion
 * Drawn as a complex of lines
 *
 */
public abstract class BattleObstacle extends ReferenceDataObject implements LineDrawable2D
{
	private static final long serialVersionUID = -498493057492328374L;

	//Main battle-asteroids
	public static final int ASTEROID_MINISCULE = 1;
	public static final int ASTEROID_TINY = 2;
	public static final int ASTEROID_SMALL = 3;
	public static final int ASTEROID_MEDIUM = 4;
	public static final int ASTEROID_LARGE = 5;
	public static final int ASTEROID_HUGE = 6;
	public static final int ASTEROID_MASSIVE = 7;
	
	//Civilian objects
	public static final int STORAGE_CONTAINER = 100;
	/**
	 * Civilian ids start at 100, kept apart from the asteroid ids 1 to 7.
	 */
	public static final int STORAGE_CONTAINER2 = 101;
	public static final int INSTALLATION_ONE = 102;
	
	/**
	 * Subclass constructors set size before adding points, since some points are built from it.
	 */
	protected int size;
	private ArrayList<LineDrawPoint2D> points = new ArrayList<LineDrawPoint2D>();


	/**
	 * @return typical priority target class
	 */
	public abstract int getTargetClass();

	@Override
	public int getSize()
	{
		return(size);
	}

	public int getBaseSize()
	{
		return(getSize());
	}

	/**
	 * Front and side profiles are both fixed at 100, whatever the size.
	 */
	public int getProfileFront()
	{
		return(100);
	}


	public int getProfileSide()
	{
		return(100);
	}


	@Override
	public ArrayList<LineDrawPoint2D> getLineDrawPoints()
	{
		return(points);
	}
	
	/**
	 * Adds angle/vertex points to outline for single-line drawing
	 * @param p
	 */
	public void addPoint(LineDrawPoint2D p)
	{
		// Points equal to one already held are skipped. Insertion order is the drawing order.
		if(!points.contains(p))
			points.add(p);
	}


	/**
	 * @return always zero
	 */
	@Override
	public double getBearing()
	{
		// Obstacles never rotate.
		return(0d);
	}


	public DamageType getDamageType()
	{
		return(DamageType.IMPACT);
	}


	/**
	 * @return a novel object!
	 */
	@Override
	public Point getPoint()
	{
		// Every call allocates a new Point at the origin whatever the time, so callers can change
		// it without affecting the obstacle.
		return(getPoint(0));
	}

	/**
	 * @return ALWAYS a new point at the origin
	 */
	@Override
	public Point getPoint(int time)
	{
		return new Point(0,0);
	}


	/**
	 * @return Default colour for a tail object: grey
	 */
	public Color getTailColor()
	{
		// A new Color is created on each call.
		return(new Color(100,100,100));
	}


	public abstract int getValuePerMass();

	@Override
	public int getSizeMin()
	{
		return(0);
	}
	
	/**
	 * @return total mass of the obstacle
	 */
	public abstract int getMass();

	/**
	 * @return armour type of the obstacle
	 */
	public abstract Armour getArmourType();
	
	public abstract int getStructure();

	/**
	 * @return simple flat color for asteroid fill
	 */
	public abstract Color getColor();

	/**
	 * @return sensors detection strength emitted by obstacle
	 */
	public abstract long getDetection();

	/**
	 * @return sensors strength inherent in obstacle 
	 */
	public abstract int getSensors();

}
