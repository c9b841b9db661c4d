/*
 * Builds a template location from an id, plus optionally a star system. It keeps
 * LocationAbstract's inert behaviour and reports type ANY.
 */
package sm.location;

import sm.starsystem.StarSystem;

/**
 * A template location object used in finders. 
 *
 */
public class LocationFinder extends LocationAbstract {

	private static final long serialVersionUID = 3990731091158748776L;

	public int getType() {
		return ANY;		
	}
	
	public LocationFinder(long id) {
		setId(id);
	}
	
	public LocationFinder(long id, StarSystem system) {
		this(id);
		setStarSystem(system);
	}

	@Override
	public long getInterceptRange() {
		return 0;
	}

	@Override
	public boolean isColony() {
		return false;
	}
	
}
