/*
 * Tracks a player's progress in one research item, found by id, through a level that starts at -1
 * and rises by one with each incLevel call. Cost base, exponent, name, image and tree node are
 * looked up in the reference research item on every call. Only the id, level, owning category and
 * two transient flags are stored here. getXpCost turns the level into an experience cost, and
 * equality and hashing both rest on the id alone.
 */
package sm.player;

import sm.DataManager;
import sm.refdata.ReferenceData;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;
import sm.technology.Technology;

public class PlayerTechnology extends PlayerTechnologyAbs implements
		ResearchItem {
	private static final long serialVersionUID = 111063884272276283L;

	/**
	 * -1 means no level reached yet: getName then adds no number, and getXpCost charges ten times
	 * the base cost.
	 */
	private int level = -1;

	private PlayerResearch researchCategory;
	/**
	 * Both flags are transient, so they come back false after deserialization; incLevel sets this
	 * flag as well as raising the level.
	 */
	private transient boolean updated = false;
	private transient boolean isNew = false;

	public PlayerTechnology(PlayerResearch category, int id) {
		super(id);
		this.researchCategory = category;
	}

	public int getResItemId() {
		return id;
	}

	public ResearchItem getBaseResearchItem() {
		return ReferenceData.RESEARCH_ITEMS.get(id);
	}

	public boolean getUpdated() {
		return updated;
	}

	public void setUpdated(boolean value) {
		updated = value;
	}

	public void setNew(boolean value) {
		isNew = value;
	}

	public boolean isNew() {
		return isNew;
	}

	public int getTechLevel() {
		return level;
	}

	public void setTechLevel(int techLevel) {
		this.level = techLevel;
	}

	public void incLevel() {
		updated = true;
		level++;
	}

	public int getBaseXpCost() {
		return getBaseResearchItem().getBaseXpCost();
	}

	/**
	 * With base 50, level -1 gives 500; at level 2 with exponent 1.5, 50 * 1.5^2 = 112.5 goes to
	 * DataManager.sigFig with 2 and is then cast to int.
	 */
	public int getXpCost() {
		if (level == -1) {
			return getBaseXpCost() * 10;
		} else {
			return (int) DataManager.sigFig((getBaseXpCost() * Math.pow(getXpExponent(),
					level)), 2);
		}
	}

	public double getXpExponent() {
		return getBaseResearchItem().getXpExponent();
	}

	public Technology getTechnology() {
		return ReferenceData.findTechnology(id);
	}

	public ResearchCategory getResearchCategory() {
		return researchCategory.getResearchCategory();
	}

	@Override
	public int hashCode() {
		return getResItemId();
	}

	@Override
	public boolean equals(Object object) {
		// Only the id is compared, which matches hashCode returning the id, so a set holds at most
		// one entry per research item.
		if (object instanceof PlayerTechnology) {
			if (getResItemId() == ((PlayerTechnology) object).getResItemId())
				return true;
			else
				return false;
		}
		return false;
	}

	public String getName() {
		// The shown number is one above the stored level, so level 0 displays as "Name 1" and
		// level 2 as "Name 3".
		if (level >= 0)
			return getBaseResearchItem().getName() + " " + (level + 1);
		else
			return getBaseResearchItem().getName();
	}

	/**
	 * Two player technologies are ordered by their reference items; against any other ResearchItem
	 * the names are compared as strings, level suffix included.
	 */
	public int compareTo(ResearchItem o) {
		if (o instanceof PlayerTechnology)
			return getBaseResearchItem().compareTo(
					((PlayerTechnology) o).getBaseResearchItem());
		else
			return getName().compareTo(o.getName());
	}

	public String getImageFilename() {
		return getBaseResearchItem().getImageFilename();
	}

	public String getTreeNode() {
		return getBaseResearchItem().getTreeNode();
	}

	/**
	 * The call always passes 2 for the size and ignores baseSize; currentLevel is passed through
	 * unchanged.
	 */
	public String getDescriptionUpgrade(int baseSize, int currentLevel) {
		return getBaseResearchItem().getDescriptionUpgrade(2, currentLevel);
	}
}
