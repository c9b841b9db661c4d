/*
 * Defines the arid planet type ARID_PLANET with image "io". Its build percent base is 16, and its
 * build multiplier is 1.5 times the inherited value.
 */
package sm.location;

public class PlanetArid extends Planet {
	
	private static final long serialVersionUID = -8108805108660617503L;

	public String getImageName() {
		return "io";
    }

	@Override
	public int getType() {
		return ARID_PLANET;
	}
 
	public int getBuildPercentBase() {
		return 16;
	}

	public float getBuildMultiplier() {
		return 1.5f * super.getBuildMultiplier();
	}

	public String getResCatName() {
		return "Planet, Arid";
	}
}
