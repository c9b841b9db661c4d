/*
 * Seven size bands, each given a size and a max speed, with structure, mass, firepower and
 * difficulty derived from the size once, when the constant is built.
 */
package sm.asteroidType;

import sm.DataManager;
import sm.technology.hull.Hull;

public enum AsteroidSize
{

	MINISCULE(200,60), TINY(400,40), SMALL(800,30), MEDIUM(1600,20), LARGE(2400,15), HUGE(3600,11), MASSIVE(5400,8);
	
	private static final int structureDivider = 20;

	public static final int minisculeSize = 200;
	
	private int size;
	private int structure;
	private final int difficulty;
	private int mass;
	private int maxSpeed;
	private int firepower;

	private AsteroidSize(int size, int maxSpeed)
	{
		this.size=size;
		this.maxSpeed=maxSpeed;
		// Structure grows with size to the power 1.6, divided by 20, then passed through
		// DataManager.sigFig with 2.
		this.structure=(int)DataManager.sigFig((long)(Math.pow(size,1.6)/structureDivider),2);
		this.mass=Hull.calcMass(size)*30;
		// Zero for MINISCULE and TINY, then ordinal minus one: SMALL 1 up to MASSIVE 5.
		this.firepower=this.ordinal()>1 ? this.ordinal()-1 : 0;
		// Size as a multiple of the smallest band: MINISCULE 1, MEDIUM 8, MASSIVE 27.
		this.difficulty=size/minisculeSize;
	}

	@Override
	public String toString()
	{
		return(name().substring(0,1)+name().substring(1).toLowerCase());
	}

	public int getSize()
	{
		return size;
	}

	public int getDifficulty()
	{
		return difficulty;
	}
	
	public int getMass()
	{
		return mass;
	}

	public int getMaxSpeed()
	{
		return maxSpeed;
	}

	public int getStructure()
	{
		return structure;
	}
	
	public int getFirepower()
	{
		return firepower;
	}
}
