/*
 * Weapon slot that accepts every WeaponType among the reference technologies and stores its
 * bearing and arc in radians. It also acts as a WeaponPosition by averaging the positions added to
 * it. Add positions with addWeaponPosition, then call calcAngleAndDistance; until then getAngle
 * and getDistance return 0.
 */
package sm.technology.hull.slot;

import java.util.ArrayList;
import java.util.List;

import sm.Point;
import sm.refdata.ReferenceData;
import sm.technology.Technology;
import sm.technology.equipment.weapon.WeaponType;
import sm.technology.hull.WeaponPosition;
import sm.technology.hull.WeaponPositionImpl;

public class WeaponSlot extends Slot implements WeaponPosition {

  private List<WeaponPosition> positions = new ArrayList<WeaponPosition>();

  private double coverage;
  private double bearing;
  private double angle;
  private int distance;

  public WeaponSlot(int coverage, int slot) {
    this(0, coverage, slot);
  }

  public WeaponSlot(int bearing, int coverage, int slot) {
    super(slot);
    this.bearing = Math.toRadians(bearing);
    // Coverage is halved in integer degrees before conversion, so the stored value is half the
    // given arc: 90 gives 45 degrees, and 45 gives 22 because the remainder is dropped.
    this.coverage = Math.toRadians(coverage / 2);
  }

  public int getPower() {
    // Truncates the float slot size; since the constructors take an int size, no fraction is lost.
    return (int)getSlotSize();
  }

  public double getBearing() {
    return bearing;
  }

  public double getCoverage() {
    return coverage;
  }

  public List<WeaponPosition> getPositions() {
    return positions;
  }

  public void addWeaponPosition(WeaponPositionImpl wp) {
    positions.add(wp);
  }

  @Override
  public double getAngle() {
    return angle;
  }

  @Override
  public int getDistance() {
    return distance;
  }

  /**
   * Steps from the origin through each position's angle and distance with getNewPoint, then
   * divides the end point by the count to get the mean. The bearing and truncated distance are
   * read from P00 to that mean. At least one position must have been added first.
   */
  public void calcAngleAndDistance() {
    Point p = new Point();
    for(WeaponPosition wp : positions) {
      p = p.getNewPoint(wp.getAngle(), wp.getDistance());
    }
    p = new Point(p.getX() / positions.size(), p.getY() / positions.size());
    angle = Point.P00.getBearing(p);
    distance = (int)Point.P00.getDistance(p);
  }

  @Override
  protected void initialise() {
    required = false;
    // Called from the Slot constructor before positions is initialised, so it must touch only
    // inherited state; it picks up the technologies loaded at that moment.
    for(Technology tech : ReferenceData.technologies.values()) {
      if(tech instanceof WeaponType)
        getValidEquipment().add((WeaponType)tech);
    }
  }
}
