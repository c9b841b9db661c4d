/*
 * Serializable description of a fleet task: its type, target and origin, an optional mission and a
 * numeric id. Two assignments are equal when type, origin, target and mission match, whatever
 * their ids.
 */
package sm.fleet;

import java.io.Serializable;

import sm.TargetableWithStarSystem;
import sm.location.Location;
import sm.mission.Mission;

public class Assignment implements Serializable
{
  private static final long serialVersionUID = 2844617158640093630L;
  private int id = 0;
  private Location origin;
  private AssignmentType type;
  private TargetableWithStarSystem target;
  private Mission mission;

  /**
   * Only the id is set; every other field is null.
   */
  public Assignment(int id)
  {
    this.id = id;
  }
  
  /**
   * id stays 0 until setId is called.
   */
  public Assignment(Location origin, AssignmentType type,
    TargetableWithStarSystem target, Mission mission)
  {
    this.origin = origin;
    this.type = type;
    this.target = target;
    this.mission = mission;
  }
  
  public int getId()
  {
    return id;
  }
  
  public void setId(int id)
  {
    this.id = id;
  }

  public Location getOrigin()
  {
    return origin;
  }

  public void setOrigin(Location location)
  {
    this.origin = location;
  }

  public AssignmentType getType()
  {
    return type;
  }

  public void setType(AssignmentType type)
  {
    this.type = type;
  }

  public TargetableWithStarSystem getTarget()
  {
    return target;
  }

  public void setTarget(TargetableWithStarSystem t)
  {
    this.target = t;
  }

  public Mission getMission()
  {
    return mission;
  }
  
  public void setMission(Mission m)
  {
    this.mission = m;
  }
  
  @Override
  public int hashCode()
  {
    // Only type is hashed, and equals also requires it to match, so equal assignments hash alike;
    // type must be non-null here and in toString.
    return type.hashCode();
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof Assignment))
    {
      return false;
    }
    Assignment a = (Assignment) o;
    // type is compared by identity, the other three by equals, with two nulls counting as equal.
    if ((origin != a.origin && (origin == null || !origin.equals(a.origin))) ||
         type != a.type || (target != a.target && (target == null || !target.equals(a.target)))
         || (mission != a.mission && (mission == null || !mission.equals(a.mission))))
    {
      return false;
    }
    return true;
  }

  @Override
  public String toString()
  {
    return "type=" + type.getName() + "\ttarget=" + target;
  }
  
}
