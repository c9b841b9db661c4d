/*
 * ResearchLab gives the research points a colony earns from this building. The rate depends on
 * level, the location and tech level, then scales by the colony's productivity.
 */
package sm.building;

import sm.location.ResearchStation;

public class ResearchLab extends Building {
	private static final long serialVersionUID = -843601826941887385L;
	
	private final static String IMAGE_FILENAME = "images/buildings/research.png";
	
	private final static int researchStationMultiplier = 2;

	public final static int RESEARCH_RATE = 3;

	public ResearchLab() {
		setName("Research Lab");
	}
	
	public BuildingType getType() {
		return BuildingType.RESEARCH_LAB;
	}

	public String getDescription() {
		return "The research lab allows you to discover new technologies more quickly. Each level adds to your XP which are used to buy research.";
	}
	
	/**
	 * @param levelModifier
	 * @return The RP for the colony if productivity was 100
	 */
	public int getResearchRateWOProductivity(int levelModifier) {
		// Base is 3 points per level, e.g. level 2 with modifier 0 gives 6.
		int rate = (levelModifier + getLevel()) * RESEARCH_RATE;
		// A location with research points doubles the rate, and a ResearchStation location doubles
		// it again, so both give four times: 6 becomes 24.
		if (getLocation().getResearchPoints() > 0)
			rate *= researchStationMultiplier;
		if (ResearchStation.class.isInstance(getLocation()))
			rate *= researchStationMultiplier;
		rate *= 10;
		// Each tech level adds 10%, using integer maths: 240 at tech 5 becomes 360.
		rate = (rate * (10 + getTechLevel())) / 10;
		
		// A colony that is not primary keeps a quarter, e.g. 240 becomes 60.
		if (!getColony().isPrimary())
			rate = rate * 25 / 100;
		
		return rate;
	}

	public int getResearchRate(int levelModifier) {
		// Productivity acts as a percentage, so 100 returns the full rate and 50 returns half,
		// rounded down.
		return (getResearchRateWOProductivity(levelModifier) * this.getColony().getProductivity()) / 100;
	}
	
	/* (non-Javadoc)
	 * @see sm.building.Building#getImageFilename()
	 */
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}
}
