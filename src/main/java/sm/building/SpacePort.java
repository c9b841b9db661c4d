/*
 * SpacePort gives the fuel bonus for fleets launched from its colony. It uses the same level, tech
 * and primary-colony scaling as the Shipyard fuel bonus.
 */
package sm.building;

import sm.DataManager;
import sm.technology.hull.Hull;

public class SpacePort extends Building {
	private static final long serialVersionUID = 3319413012137776176L;
	
	private final static String IMAGE_FILENAME = "images/buildings/shipyard.png";
	
	public SpacePort() {
		setName("Space Port");
	}
	
	public BuildingType getType() {
		return BuildingType.SPACEPORT;
	}

	public long getBonusFuel(int inc) {
		// inc lets callers ask for the bonus at a level above or below the current one.
		long fuelBonus = Hull.calcFuel((getLevel() + inc) * 400);
		fuelBonus = (fuelBonus * (10 + getTechLevel())) / 10;

		// A colony that is not primary keeps 25%, after the tech scaling and before rounding to
		// two significant figures.
		if (!getColony().isPrimary())
			fuelBonus = fuelBonus * 25 / 100;
		
		return DataManager.sigFig(fuelBonus, 2);
	}

	@Override
	public String getDescription() {
		return "The Space Port provides extra range for your fleets launched from this colony.";
	}

	/* (non-Javadoc)
	 * @see sm.building.Building#getImageFilename()
	 */
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}
}
