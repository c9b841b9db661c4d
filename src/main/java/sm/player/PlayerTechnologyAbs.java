/*
 * Base for a player's research entries: it holds the fixed id, which is also the hash code, while
 * subclasses supply the level, category and name. getDisplayName and toString both return that
 * name.
 */
package sm.player;

import java.io.Serializable;

import sm.Nameable;
import sm.technology.ResearchCategory;

public abstract class PlayerTechnologyAbs implements Nameable, Serializable {
	private static final long serialVersionUID = 7018474338030183360L;

	public static final int startingLevelDivider = 2;

	protected final int id;

	public abstract ResearchCategory getResearchCategory();

	public abstract int getTechLevel();

	public PlayerTechnologyAbs(int id) {
		this.id = id;
	}

	/**
	 * Does nothing, because the name is derived from other data.
	 */
	public void setName(String name) {}

	public String getDisplayName() {
		return getName();
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return getName();
	}
}
