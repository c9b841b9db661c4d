/*
 * Ten asteroid kinds, each holding pct, difficulty, value, speed and structure, plus split,
 * shield, gravity, exploding, subspace and an armour. The five-argument constructor fills the
 * extra traits with defaults. mineablePct is derived from difficulty and value, and the armour is
 * looked up by technology id while the constant is built, so all fields are fixed once the enum
 * loads.
 */
package sm.asteroidType;

import sm.refdata.ReferenceData;
import sm.technology.equipment.armour.Armour;

public enum AsteroidType
{
	IRON(80,3,2,2,4), 
	SILVER(40,4,4,3,4), 
	ICE(40,2,1,4,1,4,0,0,0,false,100),
	GOLD(20,5,6,2,10,2,0,1,0,false,100), 
	LAVA(20,6,4,2,2,2,0,0,1,false,100), 
	MOSS(20,6,8,3,4,2,0,0,0,false,100), 
	QUICKSILVER(10,6,4,5,2,4,0,0,0,false,100),
	GEMSTONE(10,6,8,3,4,2,2,0,0,false,104),
	DIMENSIONAL(10,6,4,3,3,3,0,0,0,true,100),
	OBSIDIAN(10,6,5,2,20,2,0,2,0,false,100);

	private int pct;
	private final int difficulty;
	private int value;
	private final int mineablePct;
	private int speed;
	private int structure;
	private int split;
	private Armour armourType;
	private int shield;
	private int gravity;
	private int exploding;
	private boolean subspace;

	private static final int mineablePctBase=32;
	
	/**
	 * Defaults: split 2, no shield, gravity or explosion, not subspace, armour id 100; IRON and
	 * SILVER take this path.
	 */
	AsteroidType(int pct,int difficulty,int value,int speed,int structure)
	{
		this(pct,difficulty,value,speed,structure,2,0,0,0,false,100);
	}
	
	AsteroidType(int pct,int difficulty,int value,int speed,int structure,int split, int shield, int gravity, int exploding, boolean subspace, int armourTypeId)
	{
		this.pct=pct;
		this.difficulty=difficulty;
		this.value=value;
		// Integer division truncates: IRON gives 32*3/2 = 48, GOLD gives 160/6 = 26 and OBSIDIAN
		// gives 192/5 = 38.
		this.mineablePct=mineablePctBase*difficulty/value;
		this.speed=speed;
		this.structure=structure;
		this.split=split;
		// ReferenceData is queried while the enum constants are initialised, so armour ids 100 and
		// 104 are read when AsteroidType is first used; the result is cast to Armour.
		this.armourType=(Armour)ReferenceData.findTechnology(armourTypeId);
		this.shield=shield;
		this.gravity=gravity;
		this.exploding=exploding;
		this.subspace=subspace;
	}

	public int getPct()
	{
		return pct;
	}
	public int getDifficulty()
	{
		return difficulty;
	}
	public int getValue()
	{
		return value;
	}
	public int getMineablePct()
	{
		return mineablePct;
	}
	public int getSpeed()
	{
		return speed;
	}
	public int getStructure()
	{
		return structure;
	}
	public int getSplit()
	{
		return split;
	}
	public Armour getArmourType()
	{
		return armourType;
	}
	public int getShield()
	{
		return shield;
	}
	public int getGravity()
	{
		return gravity;
	}
	public int getExploding()
	{
		return exploding;
	}
	public boolean isSubspace()
	{
		return subspace;
	}

	@Override
	public String toString()
	{
		// Title case: QUICKSILVER becomes Quicksilver.
		return(name().substring(0,1)+name().substring(1).toLowerCase());
	}

	public String getGraphicFilename()
	{
		// Every type returns the same path; the suffix comes from getGraphicFileExtension.
		return("images/planets/art/asteroid1");
	}
	
	public String getGraphicFileExtension()
	{
		return(".png");
	}

}
