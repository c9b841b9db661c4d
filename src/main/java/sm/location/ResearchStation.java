/*
 * Defines a mineable research station of type RESEARCH_STATION built on ControlPointOrbitable. It
 * has a fixed habitat of 15 and offers habitat, mine, refinery and research lab buildings. Max
 * controllers is -1, and it never reports a starbase.
 */
package sm.location;

import sm.building.BuildingType;

public class ResearchStation extends ControlPointOrbitable implements Mineable {

	private static final long serialVersionUID = 4971179966341213994L;

	public int getType() {
		return RESEARCH_STATION;
	}

	@Override
	public String getResCatName() {
		return "Research Station";
	}

	@Override
	public int getHabitat() {
		return 15;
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



}
