/*
 * Defines the factions, each with a numeric id, a base location id, a flag for whether new players
 * may pick it, a prefix for new player names and a picture file name. valueOf(int) scans the
 * constants in order and returns the first whose id matches.
 */
package sm.refdata;

public enum House {
	FEDERATION(1, 2, true, "Recruit ", "Federation.jpg"), EMPIRE(2, 3, true,
			"Ensign ", "Empire.jpg"), NEUTRAL(3, 6, false, "Rookie ",
			"Neutral.jpg"), THARG(4, 16, false, "Spawn ", "Tharg.jpg"), ADMINISTRATION(
			5, 2, false, "Governor ", "");

	private int id;
	private long baseLocationId;
	private boolean selectableAtStart;
	/**
	 * Each prefix ends in a space, such as "Recruit ", so a name can follow it directly.
	 */
	private String newPlayerName;
	private String playerPicture;

	private House(int id, long baseLocationId, boolean selectableAtStart,
			String newPlayerName, String playerPicture) {
		this.id = id;
		this.baseLocationId = baseLocationId;
		this.selectableAtStart = selectableAtStart;
		this.newPlayerName = newPlayerName;
		this.playerPicture = playerPicture;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		// Capitalises the constant name, so FEDERATION becomes "Federation".
		return name().substring(0, 1) + name().substring(1).toLowerCase();
	}

	public long getBaseLocationId() {
		return baseLocationId;
	}

	public boolean isSelectableAtStart() {
		return selectableAtStart;
	}

	public String getNewPlayerName() {
		return newPlayerName;
	}

	public String getPlayerPicture() {
		return playerPicture;
	}

	/**
	 * Overloads the built-in valueOf(String); an id no constant has, such as 9, returns null.
	 */
	public static House valueOf(int id) {
		for (House house : values()) {
			if (house.getId() == id)
				return house;
		}
		return null;
	}
}
