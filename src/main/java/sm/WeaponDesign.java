package sm;

import java.io.IOException;
import java.io.ObjectInputStream;

import sm.refdata.RangeModifierType;
import sm.technology.equipment.weapon.WeaponType;
import sm.technology.equipment.weapon.WeaponTypeProjectile;
import sm.technology.hull.WeaponPosition;
import sm.technology.hull.slot.WeaponSlot;

/**
 * Part of a Ship Design, defined by the attached weapon and slot that contains it
 * Note: One WeaponDesign equals ONE weapon.
 * 
 */
public class WeaponDesign extends ItemDesign implements WeaponPosition, Cloneable
{
	/**
	 * Each cached stat uses -1 to mean "not yet computed"; the matching getter fills it on first
	 * call. These fields are transient, so they are not serialized.
	 */
	private transient int damage=-1;    //NB Must equal -1 to be recalculated in getDamage()
	private transient long range=-1;
	private transient int numShots=-1;
	private transient int reloadTime=-1;
	private transient int ROF=-1;
	private transient int warmUpTime=-1;
	private transient int damageBonus;
  

	private static final long serialVersionUID = -1824569431550931076L;

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		damage=-1; range=-1; numShots=-1; reloadTime=-1; ROF=-1; warmUpTime=-1;
	}

	/**
	 * Returns the WeaponSlot this weapon is attached to, containing its part of the Design details 
	 */
	@Override
	public WeaponSlot getSlot() 
	{
		// The slot id indexes the hull's slot list. The slot at that index must be a WeaponSlot,
		// or the cast throws ClassCastException.
		return (WeaponSlot)getShipDesign().getHull().getSlots().get(getSlotId());		
	}

  public WeaponType getWeapon()
  {
    return (WeaponType)getEquipment();
  }

	/**
	 * @return true if the weapon is a type that gains accuracy per shot
	 */
	public boolean isAccuracyImproved()
	{
		return getWeapon().isAccuracyImproved();
	}
	
	/**
	 * Convenience method, to avoid having to go through getSlot()
	 * @return The bearing that the weapon has been located at in its containing slot
	 */
	public double getBearing()
	{
		return (getSlot().getBearing());
	}
	
	/**
	 * Convenience method, to avoid having to go through getSlot()
	 * @return The angle that the weapon has been located at in its containing slot
	 */
	@Override
	public double getAngle()
	{
		return (getSlot().getAngle());
	}
	
	/**
	 * Convenience method, to avoid having to go through getSlot()
	 * @return The coverage of the weapon's containing slot
	 */
	public double getCoverage()
	{
		return (getSlot().getCoverage());
	}
	
	/**
	 * Convenience method for getSlot().getDistance()
	 */
	@Override
	public int getDistance()
	{
		return getSlot().getDistance();
	}

	/**
	 * @return Battle detection of the equipment scaled by the slot power
	 */
	public long getDetection() 
	{
		return getEquipment().getBattleDetection() * getSlot().getPower();
	}

	/**
	 * @return max speed of the projectile (if a projectile weapon)
	 */
	public int getMaxSpeed()
	{
		// Weapons that are not projectiles have no projectile speed and report 0.
		if(getWeapon() instanceof WeaponTypeProjectile)
		{
			return(((WeaponTypeProjectile)getWeapon()).getMaxSpeed(getSlot().getPower(),techLevel));
		}
		return 0;
	}

	/**
	 * @return max fuel capacity of the projectile (if a projectile weapon)
	 */
	public int getMaxFuel(int bonus)
	{
		if(getWeapon() instanceof WeaponTypeProjectile)
		{
			int f=((WeaponTypeProjectile)getWeapon()).getFuel(getSlot().getPower(),techLevel);
			// Integer percentage bonus, e.g. f=50 and bonus=15 gives 50+750/100 = 57. A bonus of
			// zero or less leaves the fuel unchanged.
			if(bonus>0) f=f+(f*bonus/100);
			return(f);
		}
		return 0;
	}

	/**
	 * @return Maximum range of the weapon, when fired at initialVelocity
	 * Calculated once and stored for future use. 
	 */
	public long getRange(int initialVelocity, int weaponBonus)
	{
		// Only the first call's arguments matter. After that the stored range is returned whatever
		// initialVelocity is passed.
		if(range==-1)
			range=getWeapon().getRange(initialVelocity,getSlot().getPower(),techLevel);
		
		return(range);
	}

	/**
	 * @return Max frames this weapon will "point" at a target before giving up
	 */
	public int getNonTargetingFrames()
	{
    return getWeapon().getNonTargetingFrames();
	}

	/**
	 * Generates and returns a detailed version of the ItemDesign
	 */
	public String getDescriptionFull(int initialVelocity, int bonus)
	{
		// Coverage is printed doubled, in whole degrees after truncation: 0.5 rad becomes 28,
		// which prints as 56.
		StringBuilder sb = new StringBuilder(Game.getWeaponMultipleWord(getSlot().getPositions().size())).append(getWeapon().getName()).append("\n").append(getWeapon().getTechnicalDescriptionAlt(getSlot().getPositions().size(),initialVelocity,getSlot().getPower(),techLevel,bonus)).append("Coverage:\t").append((2*((int)Math.toDegrees(getSlot().getCoverage()))) + " " + MapToolbox.getBearing(getSlot().getBearing()));
		return sb.toString();
	}
	
	/**
	 * @param initialVelocity
	 * @return Detailed description generated for comparative purposes
	 */
	public String getDescription(int initialVelocity, int bonus)
	{
		StringBuilder sb = new StringBuilder(Game.getWeaponMultipleWord(getSlot().getPositions().size())).append(getWeapon().getName()).append("\n").append(getWeapon().getTechnicalDescriptionAlt2(getSlot().getPositions().size(),initialVelocity,getSlot().getPower(),techLevel,bonus)).append("Coverage:\t").append((2*((int)Math.toDegrees(getSlot().getCoverage()))) + " " + MapToolbox.getBearing(getSlot().getBearing()));
		return sb.toString();
	}

	/**
	 * Unit mass is scaled by ship base size over 200, e.g. 40*500/200 = 100. The multiply comes
	 * before the integer division.
	 */
	@Override
	public int getMass() 
	{
		//Single mount = full unit mass, +50% for each extra position
		int m=getWeapon().getMass(getSlot().getSlotSize())*getShipDesign().getBaseSize()/200;
		// Multiplier is 0.5+n/2: 1 position gives 1.0, 2 give 1.5, 3 give 2.0.
		m = (int)(m*(0.5+((float)getSlot().getPositions().size() / 2)));
		return m;
	}
	
	/**
	 * Firepower of a weapon is the equipment firepower for the slot power, increased in proportion to coverage (per PI radians) and ship agility
	 */
	@Override
	public int getFirepower()
	{
		int fp = getEquipment().getFirepower(getSlot().getPower());
				
		// Coverage is in radians, so coverage PI/2 with zero agility gives bonus 0.5, and 100
		// firepower becomes 150.
		double bonus = (getCoverage() + shipDesign.getAgility(0, 0)*25) / Math.PI;
		fp = (int)(fp + (bonus*fp));
		return fp;
	}
	
	/**
	 * @return Damage per shot
	 * Recalculated (rather than returning a stored version) if damage = -1 or the bonus has changed
	 */
	public int getDamage(int bonus)
	{
		// The stored damage is recalculated whenever the bonus differs from the one it was computed with.
		if(damage==-1 || bonus!=damageBonus)
		{
			damage = getWeapon().getDamage(getSlot().getPower(),techLevel,bonus);
			damageBonus = bonus;
		}
		
		return damage;
	}
		
	/**
	 * @return time between repeat shots
	 * Recalculated (rather than returning a stored version) if reloadTime = -1
	 */
	public int getReloadTime() 
	{
		if(reloadTime==-1)
			reloadTime = getWeapon().getReloadTime(getSlot().getPower(),techLevel);
		
		return reloadTime;
	}
  
	/**
	 * @return number of shots per firing-burst
	 * Recalculated (rather than returning a stored version) if numShots = -1
	 */
	public int getNumShots()
	{
		if(numShots==-1)
			numShots = getWeapon().getNumShots(getSlot().getPower(),techLevel);
		
		return numShots;
	}
	
	public int getRateOfFire() 
	{
		if(ROF==-1)
			ROF = getWeapon().getRateOfFire(getSlot().getPower(),techLevel);
		
		return ROF;
	}
	
	public int getWarmUpTime()
	{
		if(warmUpTime==-1)
			warmUpTime = getWeapon().getWarmUpTime(getSlot().getPower(),techLevel);
		
		return warmUpTime;
	}
	
	/**
	 * @return The weapon's preferred target size, +200 for slots of power greater than 5
	 */
	public int getPreferredTargetSize() 
	{
		// Strictly greater than 5, so power 6 gets +200 and power 5 does not.
		if(getSlot().getPower()>5)
			return getWeapon().getPreferredTargetSize()+200;
		else
			return getWeapon().getPreferredTargetSize();
	}

	/**
	 * @return The range modifier type of the attached weapon
	 */
	public RangeModifierType getRangeModifierType()
	{
		return getWeapon().getRangeModifierType();
	}


}
