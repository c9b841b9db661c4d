/*
 * Bases a location's position on its own Orbit. move advances the orbit and sets positionUpdated
 * for the client. The parent is the orbit's centre when that centre is a Location.
 */
package sm.location;

import sm.Orbit;
import sm.Orbitable;
import sm.Point;
import sm.Position;

public abstract class LocationOrbitable extends Location implements Orbitable {
	
	private static final long serialVersionUID = 8403340008939388050L;
	
	private Orbit orbit = new Orbit();
	
	public Orbit getOrbit() {
		return orbit;
	}
	
	public void setOrbit(Orbit orbit) {
		this.orbit = orbit;
	}
	
	public Position getPosition(int time) {
		return orbit.getPosition(time);
	}
	
	public Point getPoint() {
		return orbit.getPoint();
	}
	
	public Point getPoint(int time) {
		return orbit.getPoint(time);
	}
	
	public void move(int increment) {
		positionUpdated = true;
		orbit.move(increment);
	}
	
	public Location getParentLocation() {
		// A centre that is not a Location, including null, makes the location its own parent, so
		// getLocale returns itself.
		if (orbit.getCentre() instanceof Location) {
			return (Location) orbit.getCentre();
		} else {
			return this;
		}
	}
	
}
