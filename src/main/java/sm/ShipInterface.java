/*
 * Declares what other code may read or set on a ship: owner, name and line drawing, hull, fleet,
 * destruction, shield, structure, capture and disabled levels, flagship status and comm range.
 */
package sm;

import sm.fleet.Fleet;
import sm.player.Playerable;
import sm.technology.hull.Hull;

public interface ShipInterface extends Playerable, Nameable, LineDrawable2D
{
	public Hull getHull(); 
	public void setId(long l);
	public void setFleet(Fleet fleet);
	public boolean isDestroyed();
	public int getShield();
	public int getCurrentStructure();
	public int getCapture();
	public int getDisabled();
	
	/**
	 * @return true if this is a fleet Leader.
	 */
	public boolean isFlagship();
	public long getCommRange();

}
