/*
 * Defines the swamp planet type SWAMP_PLANET with image "venus". It reuses the terran image set,
 * the string form of TERRAN_PLANET; its build base is 20 and its multiplier is 2.5 times the
 * inherited one.
 */
package sm.location;

public class PlanetSwamp extends Planet {

	private static final long serialVersionUID = 573499590103971493L;

	public String getImageName() {
		return "venus";
	}

	public String getResCatName() {
		return "Planet, Swamp";
	}

	@Override
	public int getType() {
		return SWAMP_PLANET;
	}

	@Override
	public String getImageSet() {
		return String.valueOf(TERRAN_PLANET);
	}

	public int getBuildPercentBase() {
		return 20;
	}

	public float getBuildMultiplier() {
		return 2.5f * super.getBuildMultiplier();
	}
}
