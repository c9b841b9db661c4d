/*
 * Holds a fleet's calculated totals for fuel, speed, cargo, salvage, value, bounty, combat,
 * experience, scan and detection, along with status flags. Totals are rebuilt by calling
 * initialise and then adding each contribution through the inc methods. Fuel is different: it is a
 * running level that incFuel caps at fuelMax. The class is package-private, so only sm.fleet code
 * uses it.
 */
package sm.fleet;

import java.io.Serializable;

class FleetCalcFields implements Serializable
{
  private static final long serialVersionUID = -2738073050660337883L;
  /**
   * Current fuel level; it survives initialise and incFuel caps it at fuelMax.
   */
  private long fuel;
  private long fuelUsed;
  private long fuelMax;
  private long fuelEff;
  private long fuelUseBattle;
  private long fuelScoopRate;
  private int cargoCapacity;
  /**
   * Set directly and not reset by initialise.
   */
  private int salvageRate;
  private long bounty;
  private long value;
  private int scan;
  /**
   * Set directly; it has no inc method, and initialise only zeroes it.
   */
  private long detection;
  private int firepower;
  private int xp;
  /**
   * Top speeds are set, not accumulated, and survive initialise.
   */
  private int speedMax;
  private int speedMaxLaden;
  private int cps;
  private int mass;
  
  private boolean armed = false;
  /**
   * These flags change only through their setters; initialise leaves them as they are.
   */
  private boolean diplomaticImmunity = false;
  private boolean stationary = false;
  private boolean deleteOnDock = false;
  private boolean refueling = false;
  private boolean fuelRequired = false;
  private boolean missionOnly = false;

  /**
   * @return the mass
   */
  int getMass()
  {
    return mass;
  }

  /**
   * @param mass the mass to set
   */
  void setMass(int mass)
  {
    this.mass = mass;
  }
  
  void incMass(int i)
  {
    mass += i;
  }

  long getFuel()
  {
    return fuel;
  }

  void setFuel(long f)
  {
    this.fuel = f;
  }
  
  /**
   * Returns how much was actually added after capping at fuelMax: fuel 80, max 100 and i 30 return
   * 20 and leave fuel at 100. Negative i has no lower bound. If fuel already exceeds fuelMax, as
   * after initialise zeroes fuelMax, even i 0 pulls fuel down and returns a negative amount, e.g.
   * fuel 50 returns -50, so fuelMax must be rebuilt before fuel is added.
   */
  long incFuel(long i)
  {
    fuel += i;
    if (fuel > fuelMax)
    {
      i -= fuel - fuelMax;
      fuel = fuelMax;
    }
    return i;
  }

  long getFuelUsed()
  {
    return fuelUsed;
  }

  void setFuelUsed(long f)
  {
    this.fuelUsed = f;
  }

  /**
   * Unlike incFuel, returns the new total rather than the amount added.
   */
  long incFuelUsed(long i)
  {
    fuelUsed += i;
    return fuelUsed;
  }

  /**
   * @return the fuelScoopRate
   */
  long getFuelScoopRate()
  {
    return fuelScoopRate;
  }

  /**
   * @param fuelScoopRate the fuelScoopRate to set
   */
  void setFuelScoopRate(long fuelScoopRate)
  {
    this.fuelScoopRate = fuelScoopRate;
  }

  /**
   * @param fuelScoopRate the amount to add to the fuelScoopRate
   */
  void incFuelScoopRate(long fuelScoopRate)
  {
    this.fuelScoopRate += fuelScoopRate;
  }

  int getSpeedMax()
  {
    return speedMax;
  }

  void setSpeedMax(int s)
  {
    this.speedMax = s;
  }

  int getSpeedMaxLaden()
  {
    return speedMaxLaden;
  }

  void setSpeedMaxLaden(int speedMaxLaden)
  {
    this.speedMaxLaden = speedMaxLaden;
  }

  long getFuelMax()
  {
    return fuelMax;
  }

  void setFuelMax(long f)
  {
    this.fuelMax = f;
  }
  
  void incFuelMax(long f)
  {
    this.fuelMax += f;
  }

  long getFuelEff()
  {
    return fuelEff;
  }

  void setFuelEff(long f)
  {
    this.fuelEff = f;
  }

  void incFuelEff(long f)
  {
    this.fuelEff += f;
  }

  long getFuelUseBattle()
  {
    return fuelUseBattle;
  }

  void setFuelUseBattle(long fuelUseBattle)
  {
    this.fuelUseBattle = fuelUseBattle;
  }

  void incFuelUseBattle(long inc)
  {
    this.fuelUseBattle += inc;
  }

  int getCargoCapacity()
  {
    return cargoCapacity;
  }

  void setCargoCapacity(int cargoCapacity)
  {
    this.cargoCapacity = cargoCapacity;
  }

  void incCargoCapacity(int i)
  {
    this.cargoCapacity += i;
  }

  long getBounty()
  {
    return bounty;
  }

  void setBounty(long bounty)
  {
    this.bounty = bounty;
  }
  
  void incBounty(long bounty)
  {
    this.bounty += bounty;
  }

  long getValue()
  {
    return value;
  }

  void setValue(long value)
  {
    this.value = value;
  }

  void incValue(long i)
  {
    value += i;
  }

  int getFirepower()
  {
    return firepower;
  }

  void setFirepower(int f)
  {
    this.firepower = f;
  }

  void incFirepower(int i)
  {
    this.firepower += i;
  }

  int getCps()
  {
    return cps;
  }

  void setCps(int cps)
  {
    this.cps = cps;
  }

  void incCps(int cps)
  {
    this.cps += cps;
  }

  int getXp()
  {
    return xp;
  }

  void setXp(int xp)
  {
    this.xp = xp;
  }

  void incXp(int inc)
  {
    this.xp += inc;
  }

  int getScan()
  {
    return scan;
  }

  void setScan(int scan)
  {
    this.scan = scan;
  }

  void incScan(int i)
  {
    this.scan += i;
  }

  long getDetection()
  {
    return detection;
  }

  void setDetection(long detection)
  {
    this.detection = detection;
  }

  public boolean isDeleteOnDock()
  {
    return deleteOnDock;
  }

  public void setDeleteOnDock(boolean b)
  {
    this.deleteOnDock = b;
  }

  public boolean isStationary()
  {
    return stationary;
  }

  public void setStationary(boolean b)
  {
    this.stationary = b;
  }
  
  public boolean isFuelRequiredBoolean()
  {
    return fuelRequired;
  }

  public void setFuelRequiredBoolean(boolean b)
  {
    this.fuelRequired = b;
  }
  
  boolean isRefueling()
  {
    return refueling;
  }

  void setRefueling(boolean refueling)
  {
    this.refueling = refueling;
  }

  /**
   * @return the missionOnly
   */
  public boolean isMissionOnly()
  {
    return missionOnly;
  }
  
  /**
   * @param b the missionOnly to set
   */
  public void setMissionOnly(boolean b)
  {
    missionOnly = b;
  }

  /**
   * @return the diplomaticImmunity
   */
  public boolean getDiplomaticImmunity()
  {
    return diplomaticImmunity;
  }
  
  /**
   * @param b the diplomaticImmunity to set
   */
  public void setDiplomaticImmunity(boolean b)
  {
    this.diplomaticImmunity = b;
  }

  public boolean isArmed()
  {
    return armed;
  }

  public void setArmed(boolean armed)
  {
    this.armed = armed;
  }

  int getSalvageRate()
  {
    return salvageRate;
  }

  void setSalvageRate(int salvageRate)
  {
    this.salvageRate = salvageRate;
  }

  /**
   * Resets only the summed stats; fuel, fuelUsed, both speeds, salvageRate and every flag except
   * armed keep their values.
   */
  void initialise()
  {
    armed = false;
    cargoCapacity = 0;
    bounty = 0;
    value = 0;
    scan = 0;
    detection = 0;
    firepower = 0;
    xp = 0;
    mass = 0;
    // cps starts from 20, not 0, before contributions are added.
    cps = 20;
    fuelMax = 0;
    fuelEff = 0;
    fuelUseBattle = 0;
    fuelScoopRate = 0;
  }

}
