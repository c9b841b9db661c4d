package sm.building;

/**
 * The ordinal of each constant feeds Building research item ids, so reordering or inserting
 * changes those ids. Each class needs a no-arg constructor for Building.create.
 */
public enum BuildingType {
	HABITAT (Habitat.class),
	COMMAND_CENTRE (CommandCentre.class),
	MINE (Mine.class),
	REFINERY (Refinery.class),
	FACTORY (Factory.class),
	STOCK_MARKET (StockMarket.class),
	SPACEPORT (SpacePort.class),
	SHIPYARD (Shipyard.class),
	RESEARCH_LAB (ResearchLab.class),
	BARRACKS(Barracks.class);
	// --------------------------------------
	// Add new buildings to end of BuildingType
	// Building research item ids depend on the order of this list
	// --------------------------------------
	
	private final Class<? extends Building> buildingClass;
	
	private BuildingType(Class<? extends Building> buildingClass) {
		this.buildingClass = buildingClass;
	}
	
	public Class<? extends Building> getBuildingClass() {
		return buildingClass;
	}
}
