package sm.jclient.gamepanel.fleet;

import sm.fleet.Fleet;

/**
 * This will be notified when a fleet is updated, any events on the panels which are fired by 
 * the ships within a fleet will need to fire this so that the fleet panel is notified that
 * something has changed (like leaders).
 */
public interface FleetUpdateListener {

	/**
	 * Called with the fleet shown on the map after its flagship or its ship leaders are changed
	 * there.
	 */
	void fleetUpdated(Fleet f);
	
}
