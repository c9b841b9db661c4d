/*
 * Building whose level sets the colony's ground force strength.
 */
package sm.building;

public class Barracks extends Building {
	final static private long serialVersionUID = -2503303757273267106L;

	private final static String IMAGE_FILENAME = "images/buildings/barracks.png";
	public final static int maxAreaControlledPerLevel = 5;
	public final static int minAreaControlledAtBase = 5;

	public Barracks() {
		setName("Barracks");
	}

	@Override
	public BuildingType getType() {
		return BuildingType.BARRACKS;
	}

	@Override
	public String getDescription() {
		String s = "The barracks determines how strong your ground forces are. ";
		s += "The stronger your forces the greater the area on the planet ";
		s += "you can build on.";
		return s;
	}

	public String getUpgradeDescription() {
		return null;
	}

	public int getGroundForceStrength() {
		// Strength is the level's triangular number times the value getModifierTypeAdvancement(14)
		// returns. Level 4 gives 1+2+3+4=10, and a modifier of 3 makes that 30.
		int forceMultiplier = getPlayer().getModifierTypeAdvancement(14);
		int forceSize = 0;

		for (int i = 1; i <= level; i++)
			forceSize += i;

		int forceStrength = forceSize * forceMultiplier;
		// Non-primary colonies keep a quarter, using integer division, so 30 becomes 7.
		if (!getColony().isPrimary())
			forceStrength = forceStrength * 25 / 100;
		return forceStrength;
	}

	@Override
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}
}
