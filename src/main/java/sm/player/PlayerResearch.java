/*
 * A player's progress in one research category, where id is the category id. Items the player has
 * not touched are created on demand as new PlayerTechnology entries and cached by item id, so
 * listing the category fills the cache. The tech level is summed from the cached items, and the
 * display name and sort order are built from that level.
 */
package sm.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sm.refdata.ReferenceData;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;

public class PlayerResearch extends PlayerTechnologyAbs implements Comparable<PlayerResearch> {

	private static final long serialVersionUID = -5504971582723035650L;
	private Map<Integer, ResearchItem> playerTechnologies = new HashMap<Integer, ResearchItem>();
	
	public PlayerResearch(int id) {
		super(id);
	}

	public int getResCatId() {
		return id;
	}
	
	public ResearchCategory getResearchCategory() {
		return ReferenceData.RESEARCH_CATEGORIES.get(id);
	}
	
	/**
	 * Gets the items in this category including ones not owned by the player.
	 */
	public List<ResearchItem> getResearchItems() {
		// Every item in the category is fetched through getItem, which creates any missing ones,
		// and the list is then sorted by ResearchItem's natural order.
		List<ResearchItem> list = new ArrayList<ResearchItem>(getResearchCategory().getResearchItems().size());
		for (ResearchItem i : getResearchCategory().getResearchItems()) {
			list.add(getItem(i.getResItemId()));
		}
		Collections.sort(list);
		return list;
	}

	/**
	 * Get the specified item for this player.
	 */
	public ResearchItem getItem(int id) {
		if (playerTechnologies.containsKey(id)) {
			return playerTechnologies.get(id);
		}
		else {
			PlayerTechnology t = new PlayerTechnology(this, id);
			t.setNew(true);
			playerTechnologies.put(t.getResItemId(), t);
			return t;
		}
	}

	/**
	 * Get the technologies belonging to this player.
	 */
	public Map<Integer, ResearchItem> getPlayerTechnologies() {
		return playerTechnologies;
	}
	
	@Override
	public int getTechLevel() {
		// Starts at 1 and adds only positive item levels, so items at levels 2, 0 and 3 give 6.
		int level = 1;
		for (ResearchItem item : playerTechnologies.values()) {
			level += (item.getTechLevel() > 0 ? item.getTechLevel() : 0);
		}
		return level;
	}
	
	public boolean equals(Object object) {
		if (object instanceof PlayerResearch) {
			// Equality depends only on the category id, ignoring the items held.
			if (this.getResCatId() == ((PlayerResearch)object).getResCatId()) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	@Override
	public String getName() {
		// The result is the category name, a space and the tech level, such as "Name 6", and a
		// null name appears as "null".
		return new StringBuilder(String.valueOf(getResearchCategory().getName())).append(" ").append(getTechLevel()).toString();
	}

	@Override
	public int compareTo(PlayerResearch o) {
		// This is a text comparison, so within one category a level-10 name sorts before a level-9
		// one.
		return this.getName().compareTo(o.getName());
	}
}
