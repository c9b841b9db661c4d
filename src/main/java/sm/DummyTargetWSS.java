package sm;

import sm.starsystem.StarSystem;
import sm.starsystem.StarSystemDummy;

/**
 * A dummy target with star system. Used as a place holder.
 *
 */
public class DummyTargetWSS extends DummyTarget implements TargetableWithStarSystem {

	/**
	 * Changing this stops previously serialized instances from being read.
	 */
	private static final long serialVersionUID = -3236422509514354758L;
	
	private StarSystem systemDummy;

	/**
	 * Leaves systemDummy null, so getStarSystem returns null.
	 */
	public DummyTargetWSS(long id, int z) {
		super(id, z);
	}
	
	/**
	 * Create new dummy target
	 * 
	 * @param id
	 * @param z
	 * @param systemId the ID of the star system to associate with the dummy
	 */
	public DummyTargetWSS(long id, int z, int systemId) {
		this(id, z);
		this.systemDummy = new StarSystemDummy(systemId);
	}

	@Override
	public StarSystem getStarSystem() {
		return systemDummy;
	}

	@Override
	public boolean isColony() {
		return false;
	}
}
