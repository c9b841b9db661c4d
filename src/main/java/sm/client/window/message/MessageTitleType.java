/*
 * Categories of title messages; declaration order sets MessageTitleUnit sort order.
 */
package sm.client.window.message;

public enum MessageTitleType {
	FLEET_ORDERS, NEW_LOCATION, WATCH_BATTLE, BUY_SHIPS, MISSION, TRADERS_FULL, COLONY_RESOURCES
}
