/*
 * Defines the tundra planet type TUNDRA_PLANET with image "moon". Its build percent base is 12,
 * and its build multiplier is 2.5 times the inherited value.
 */
package sm.location;

public class PlanetTundra extends Planet {

	private static final long serialVersionUID = 1969693699921212193L;

	public String getImageName() {
		return "moon";
	}

	public String getResCatName() {
		return "Planet, Tundra";
	}

	@Override
	public int getType() {
		return TUNDRA_PLANET;
	}
	
	public int getBuildPercentBase() {
		return 12;
	}	

	public float getBuildMultiplier() {
		return 2.5f * super.getBuildMultiplier();
	}
}
