/*
 * Defines the base for placeholder locations that have no position and cannot be discovered,
 * surveyed, detected or docked at. They report themselves as their own parent, so getLocale
 * returns the location itself.
 */
package sm.location;

import sm.Point;
import sm.player.Player;

public abstract class LocationAbstract extends Location {

	private static final long serialVersionUID = -9101152190890386063L;

	public boolean canBeDiscovered() {
		return false;
	}
	
	public int getSurveyXP() {
		return 0;
	}

	public boolean dockable() {
		return false;
	}

	public boolean hasProcessor() {
		return false;
	}

	public boolean hasStarbase() {
		return false;
	}

	public boolean hasMoon() {
		return false;
	}

	public boolean hasResearchBase() {
		return false;
	}

	/**
	 * Returning false here also hides the location from the map and from client retrieval, since
	 * both delegate to isDetected.
	 */
	public boolean isDetected(Player player) {
		return false;
	}

	@Override
	public long getDetection() {
		return 0;
	}

	public Point getPoint() {
		return getPoint(0);
	}

	/**
	 * No position at any time; callers get null.
	 */
	public Point getPoint(int time) {
		return null;
	}

	public Location getParentLocation() {
		return this;
	}

	public void move(int increment) {
	}

	public boolean incControllerMax() {
		return false;
	}

	@Override
	public long getHideFleetRange() {
		return 0;
	}
	
	@Override
	public int getHideFleetMultiplier() {
		return 0;
	}
	
	
}
