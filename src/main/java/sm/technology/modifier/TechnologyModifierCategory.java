/*
 * Research category with a fixed name and id 1000 that lists the Commander, Financier and Trader
 * technologies and is available to every player.
 */
package sm.technology.modifier;

import java.util.ArrayList;
import java.util.List;

import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;

public class TechnologyModifierCategory implements ResearchCategory {

	private List<ResearchItem> items = new ArrayList<ResearchItem>();
	
	public TechnologyModifierCategory() {
		super();
		// ReferenceData.technologies must already hold these ids when this constructor runs, and
		// each entry must cast to ResearchItem. Insertion order is Commander, Financier, Trader.
		items.add((ResearchItem) ReferenceData.technologies.get(TechnologyModifier.COMMANDER));
		items.add((ResearchItem) ReferenceData.technologies.get(TechnologyModifier.FINANCIER));
		items.add((ResearchItem) ReferenceData.technologies.get(TechnologyModifier.TRADER));
	}

	public String getDisplayName() {
		return getName();
	}
	public String getName() {
		return "Universal Research";
	}
	public void setName(String name) {
	}
	public int getResCatId() {
		return TechnologyModifier.UNIVERSAL_CATEGORY;
	}
	/**
	 * Returns the field itself, so changes made by callers alter this category's list.
	 */
	public List<ResearchItem> getResearchItems() {
		return items;
	}
	public boolean isAvailable(Player player) {
		return true;
	}
	public String getImageFilename(){
		return "./images/research/BioMechanics.jpg";
	}
}
