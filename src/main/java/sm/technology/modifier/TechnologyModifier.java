/*
 * Base for universal research items. Subclasses supply the name, id, modifier value and modifier
 * type, and this class turns those into description text, advancement values, ordering and fixed
 * research-item answers. Every item sits in category 1000 under the tree node "Universal", ignores
 * level and flag changes, and is never reported as new or updated.
 */
package sm.technology.modifier;

import sm.Game;
import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;
import sm.technology.Advanceable;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;
import sm.technology.Technology;

public abstract class TechnologyModifier extends Technology
								implements Advanceable,ResearchItem{

	/**
	 * Ids returned by the subclasses' getId and used as keys into ReferenceData.technologies.
	 * UNIVERSAL_CATEGORY is instead the key into ReferenceData.RESEARCH_CATEGORIES.
	 */
	public static final int UNIVERSAL_CATEGORY = 1000;
	public static final int NAVIGATION = 1001;
	public static final int ASTRO_NAVIGATION = 1002;
	public static final int MEDICINE = 1004;
	public static final int ROBOTICS = 1005;
	public static final int CYBERNETICS = 1006;
	public static final int EM_SCANNER = 1010;
	public static final int HEAT_SCANNER = 1011;
	public static final int GRAVITY_SCANNER = 1012;
	public static final int ENERGY_SCANNER = 1013;
	public static final int CLAIRVOYANCE = 1014;
	public static final int ATOMIC_SCANNER = 1015;
	public static final int TRADER = 1020;
	public static final int CITY_PLANNING = 1021;
	public static final int BIOSPHERES = 1022;
	public static final int SUPER_STRUCTURES = 1023;
	public static final int DIPLOMATIC_IMMUNITY = 1030;
	public static final int GUNNER_SKILL = 1031;
	public static final int PILOT_SKILL = 1032;
	public static final int HELM_SKILL = 1033;
	public static final int ENLIGHTENMENT = 1034;
	public static final int MENTAL_DISCIPLINE = 1035;
	public static final int HEIGHTENED_INTELLIGENCE = 1036;
	public static final int PSYCHOLOGICAL_WARFARE = 1037;
	public static final int STARFLEET_ACADEMY = 1038;
	public static final int PROPAGANDA = 1039;
	public static final int NANO_TECHNOLOGY = 1040;
	public static final int STARGATE = 1041;
	public static final int AUTOMATIC_WEAPONS = 1050;
	public static final int LASER_WEAPONS = 1051;
	public static final int ENERGY_WEAPONS = 1052;
	public static final int PSIONIC_WEAPONS = 1053;
	public static final int BODY_ARMOUR = 1054;
	public static final int PERSONAL_SHIELD = 1055;
	public static final int ANTIGRAV_DRIVE = 1056;
	public static final int BATTLE_TANK = 1057;
	public static final int GUNSHIP = 1058;
	public static final int BATTLE_WALKER = 1059;
	public static final int CYBORG = 1060;
	public static final int COMMANDER = 2000;
	public static final int FINANCIER = 2001;
	

	public abstract int getModifier();
	public abstract ModifierType getModifierType();

	
	/**
	 * The research item id is the technology id, so one constant identifies both.
	 */
	public int getResItemId() {
		return getId();
	}
	public int getBaseXpCost() {
		return DEFAULT_XP_COST;
	}
	public int getXpCost() {
		return getBaseXpCost();
	}
	public double getXpExponent() {
		return 1.2;
	}
	/**
	 * Type id 99, used by Propaganda and PsychologicalWarfare, yields an empty advancement text
	 * instead of the type's own.
	 */
	public String getAdvancementDescription(){
		if(getModifierType().getId() != 99){
		return getModifierType().getAdvancementDescription();
		}else{
			return "";
		}
	}
	/**
	 * A negative bonus gives 0, and a zero modifier gives 1 for any other bonus. Otherwise the
	 * inherited techModified computes the result from the modifier and the bonus.
	 */
	public int getAdvancement(int bonus) {
		if (bonus < 0) return 0;
		if (getModifier() == 0) return 1;
		return techModified(getModifier(), bonus);
	}
	/**
	 * A modifier of 1 gives "+", its formatted value and the advancement description. A zero
	 * modifier gives an empty string, which subclasses append after their own newline.
	 */
	public String getDescription(){
		String revText = getModifier() != 0 ? "+" + 
			Game.DEFAULT_FORMAT.format(getModifier()) +
				getAdvancementDescription() : "";
		return revText;
	}
	public String getDescriptionUpgrade(int base, int level){
		return getDescription();
	}
	public ResearchCategory getResearchCategory() {
		return (ReferenceData.RESEARCH_CATEGORIES.get(UNIVERSAL_CATEGORY));
	}
	public String getTreeNode(){
		return "Universal";
	}
	public int getTechLevel() {
		return 0;
	}
	/**
	 * Items under the same tree node sort by name, so all modifiers order alphabetically among
	 * themselves. Otherwise the tree node strings decide the order.
	 */
	public int compareTo(ResearchItem a)	{
		if(getTreeNode() == null || getTreeNode().equals(a.getTreeNode())){
			return getName().compareTo(a.getName());
		}else{
			return getTreeNode().compareTo(a.getTreeNode());
		}
	}
	/**
	 * This setter and the flag setters below are no-ops, so getUpdated and isNew stay false
	 * whatever callers pass.
	 */
	public void setTechLevel(int newTechLevel) {
		//Do nothing
	}
	public void incLevel() {
		//Do nothing
	}
	public boolean getUpdated() {
		return false;	//Nothing is upgraded
	}
	public void setUpdated(boolean b) {
		//Do nothing
	}
	public void setNew(boolean b) {
		//Do nothing
		}
	public boolean isNew() {
		return false;
	}
	/**
	 * Only the folder path is returned, with no file name.
	 */
	public String getImageFilename() {
		return "./images/research/";
	}

}
