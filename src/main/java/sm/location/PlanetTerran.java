/*
 * Defines the terran planet type TERRAN_PLANET with image "terran". Its build base is 20, and it
 * keeps the inherited multiplier and habitat modifier.
 */
package sm.location;

public class PlanetTerran extends Planet {

	private static final long serialVersionUID = -4840086933717444894L;

	public String getResCatName() {
		return "Planet, Terran";
	}

	public String getImageName() {
		return "terran";
	}

	@Override
	public int getType() {
		return TERRAN_PLANET;
	}
	
	public int getBuildPercentBase() {
		return 20;
	}
}
