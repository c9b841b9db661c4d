/*
 * Common view of a ready-made fleet: its name, hull list and assigned role.
 */
package sm.fleet;

import java.util.List;

import sm.technology.hull.Hull;

public interface PredefinedFleet {
	public String getName();
	public List<Hull> getHulls();
	public AssignmentType getRole();
}
