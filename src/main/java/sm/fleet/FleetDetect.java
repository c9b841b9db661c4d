/*
 * Pairs a fleet with a detection level that defaults to maxLevel 6. Id, hash code and equality all
 * come from the fleet, so two entries for one fleet at different levels are equal, and setId
 * changes the fleet's own id.
 */
package sm.fleet;

import java.io.Serializable;

import sm.IDable;

public class FleetDetect implements Serializable, IDable
{
  private static final long serialVersionUID = -1628676904471010239L;
  public static final int maxLevel = 6;
  private Fleet fleet;
  private int level;

  public FleetDetect(Fleet fleet, int level)
  {
    this.fleet = fleet;
    this.level = level;
  }
  
  public FleetDetect(Fleet fleet)
  {
    this.fleet = fleet;
    this.level = maxLevel;
  }

  public Fleet getFleet()
  {
    return fleet;
  }
  
  public void setFleet(Fleet f)
  {
    this.fleet = f;
  }
  
  public long getId()
  {
    return fleet.getId();
  }
  
  public void setId(long id)
  {
    fleet.setId(id);
  }

  public int getLevel()
  {
    return level;
  }
  
  @Override
  public int hashCode()
  {
    return fleet.hashCode();
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (o instanceof FleetDetect && ((FleetDetect) o).fleet.equals(fleet))
      return true;
    else
      return false;
  }
}
