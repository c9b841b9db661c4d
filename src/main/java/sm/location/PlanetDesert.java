/*
 * Defines the desert planet type DESERT_PLANET with image "mars". Its image set is the string form
 * of ARID_PLANET, so it shares the arid planet's image set. Its build base is 8, and its
 * multiplier is twice the inherited one.
 */
package sm.location;

public class PlanetDesert extends Planet {

	private static final long serialVersionUID = -8089246392015734717L;

	@Override
	public String getImageName() {
		return "mars";
	}

	@Override
	public String getResCatName() {
		return "Planet, Desert";
	}

	@Override
	public int getType() {
		return DESERT_PLANET;
	}

	@Override
	public String getImageSet() {
		return String.valueOf(PlanetArid.ARID_PLANET);
	}

	@Override
	public int getBuildPercentBase() {
		return 8;
	}

	@Override
	public float getBuildMultiplier() {
		return 2.0f * super.getBuildMultiplier();
	}
}
