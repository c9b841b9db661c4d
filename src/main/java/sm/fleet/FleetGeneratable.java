package sm.fleet;

import sm.Point;
import sm.location.Location;
import sm.refdata.House;
import sm.starsystem.StarSystem;

/**
 * Supplies the house, names, origin, star system and position used when generating fleets.
 */
public interface FleetGeneratable
{
  /**
   * @return the id for the list of fleets from this object that is currently being generated
   */
  public int getFleetListId();
  
  /**
   * @param id the id for the list of fleets from this object that is currently being generated
   */
  public void setFleetListId(int id);
  
  public House getHouse();
  public String getName();
  public String getFleetName();
  public Location getOrigin();
  /**
   * The point depends on alertStatus, so callers must pass the status they want.
   */
  public Point getPoint(int alertStatus);
  public StarSystem getStarSystem();

}
