/*
 * Shipyard gives the fuel bonus, repair cap and repair rate that depend on its level. Each value
 * grows 10% per tech level and drops to a quarter at a non-primary colony.
 */
package sm.building;

import sm.DataManager;
import sm.technology.hull.Hull;

public class Shipyard extends Building {
	private static final long serialVersionUID = 6428382738212830944L;
	
	private final static String IMAGE_FILENAME = "images/buildings/shipyard.png";
	
	private static final long repairsPerLevel = 4000;
	
	public Shipyard() {
		setName("Shipyard");
	}
	
	public BuildingType getType() {
		return BuildingType.SHIPYARD;
	}

	public long getBonusFuel(int inc) {
		// The level, plus inc for a preview of another level, is turned into 400 units per level
		// before Hull.calcFuel.
		long fuelBonus = Hull.calcFuel((getLevel() + inc) * 400);
		fuelBonus = (fuelBonus * (10 + getTechLevel())) / 10;
		
		if (!getColony().isPrimary())
			fuelBonus = fuelBonus * 25 / 100;
		
		return DataManager.sigFig(fuelBonus, 2);
	}

	public long getRepairMax(int inc) {
		// The repair cap is 4000 per level, e.g. level 2 gives 8000, and 12000 at tech level 5.
		long max = (getLevel() + inc) * repairsPerLevel;
		max = (max * (10 + getTechLevel())) / 10;
		
		if (!getColony().isPrimary())
			max = max * 25 / 100;
		
		return DataManager.sigFig(max, 2);
	}
	
	public long getRepairRate(int inc) {
		long rate = getRepairMax(inc);
		// The rate is the cap times productivity over 24000, using integer division: a cap of 8000
		// at productivity 100 gives 33.
		rate = rate * getColony().getProductivity() / (24 * 1000);
		
		return rate;
	}

	@Override
	public String getDescription() {
		return "The Shipyard determines which ships you can buy.";
	}

	/* (non-Javadoc)
	 * @see sm.building.Building#getImageFilename()
	 */
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}
}
