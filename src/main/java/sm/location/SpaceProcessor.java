/*
 * Defines a mineable processor station of type PROCESSOR, whose image set is that code as a
 * string. It has a fixed habitat of 20 and offers the same buildings as ResearchStation. It never
 * reports a starbase.
 */
package sm.location;

import sm.building.BuildingType;

public class SpaceProcessor extends ControlPointOrbitable implements Mineable {

	private static final long serialVersionUID = 1868450887837305993L;

	public int getType() {
		return PROCESSOR;
	}

	@Override
	public String getImageSet() {
		return String.valueOf(PROCESSOR);
	}

	public String getResCatName() {
		return "Space Processors";
	}

	@Override
	public int getHabitat() {
		return 20;
	}


	@Override
	public int getTransportIncrement() {
		// Twice the population, e.g. population 50 gives an increment of 100.
		return 2 * getPopulation();
	}

	@Override
	public BuildingType[] getBuildingList() {
		return new BuildingType[] {BuildingType.HABITAT, BuildingType.MINE, BuildingType.REFINERY, BuildingType.RESEARCH_LAB};
	}

	@Override
	public int getMaxControllers() {
		return -1;
	}

	@Override
	public Starbase getStarbase() {
		return null;
	}

	/**
	 * Overrides Location, which returns false, so processors are the space-depot locations among
	 * the classes shown.
	 */
	protected boolean isSpaceDepot() {
		return true;
	} 
}
