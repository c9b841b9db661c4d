/*
 * An Orbit that also records the StarSystem it lies in. It always reports that it is not a colony.
 */
package sm;

import sm.starsystem.StarSystem;

public class OrbitWithStarSystem extends Orbit implements TargetableWithStarSystem {

	private static final long serialVersionUID = 417921345385663363L;

	private StarSystem starSystem;


	@Override
	public StarSystem getStarSystem() {
		return starSystem;
	}


	public void setStarSystem(StarSystem s) {
		starSystem = s;
	}

	@Override
	public boolean isColony() {
		return false;
	}

}
