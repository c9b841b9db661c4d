/*
 * Defines the ocean planet type OCEAN_PLANET with image "titan". A habitat modifier of 5 halves
 * the habitat of a same-sized planet using the default 10; its build base is 20.
 */
package sm.location;

public class PlanetOcean extends Planet {

	private static final long serialVersionUID = 3228871130935382947L;

	public String getImageName() {
		return "titan";
	}

	@Override
	public String getResCatName() {
		return "Planet, Ocean";
	}

	@Override
	public int getType() {
		return OCEAN_PLANET;
	}
	
	@Override
	protected int getHabitatModifier() {
		return 5;
	}

	@Override
	public int getBuildPercentBase() {
		return 20;
	}

}
