/*
 * Defines the barren planet type BARREN_PLANET with image "Ganymede". It has the lowest build
 * percent base shown, 4, and a build multiplier three times the inherited value.
 */
package sm.location;

public class PlanetBarren extends Planet {

	private static final long serialVersionUID = 1416463957369224257L;

	public String getImageName() {
		return "Ganymede";
	}

	public String getResCatName() {
		return "Planet, Barren";
	}

	@Override
	public int getType() {
		return BARREN_PLANET;
	}
	
	public String getName() {
		return super.getName();
	}

	public int getBuildPercentBase() {
		return 4;
	}

	public float getBuildMultiplier() {
		return 3f * super.getBuildMultiplier();
	}

}
