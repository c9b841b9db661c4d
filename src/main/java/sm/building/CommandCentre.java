/*
 * Building whose level adds command points to its player and widens the location's scan range.
 */
package sm.building;

public class CommandCentre extends Building {
	final static private long serialVersionUID = -9134056007310139413L;
	
	private final static String IMAGE_FILENAME = "images/buildings/command.png";

	public CommandCentre() {
		setName("Command Centre");
	}

	@Override
	public BuildingType getType() {
		return BuildingType.COMMAND_CENTRE;
	}
	
	@Override
	public String getDescription() {
		return String.format(
				"Each level adds %d command points.",
				getCommandPointInc()
		);
	}
	
	public int getScan() {
		// Scan grows by a fifth of the location's base per level, so level 5 doubles it.
		return getLocation().getScan() * (5+level) / 5;
	}

	public int getCommandPoints() {
		// The per-level points are multiplied by level and scaled by tech (tech 2 gives 12/10).
		// They are cut to a quarter on non-primary colonies.
		int cp = getCommandPointInc() * level;
		cp = cp * (10 + getTechLevel()) / 10;
		if(!getColony().isPrimary())
			cp = cp * 25 / 100;
		return cp;
	}

	public int getCommandPointInc() {
		return getPlayer().getModifierTypeAdvancement(17);
	}

	@Override
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}

	@Override
	public void levelChange(int inc) {
		// Keeps the player's running command point total in step with the level: each level gained
		// adds one increment and each level lost removes one.
		super.levelChange(inc);
		getPlayer().incCommandPoints(getCommandPointInc() * inc);
	}

	@Override
	public String getDescriptionUpgrade(int baseSize, int currentLevel) {
		return "+10% Command Points";
	}
}
