/*
 * Armour at tech level 30 with toughness 10 and cost 20, which adds a special description for
 * energy damage reduction.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class CrystalineArmour extends Armour {
	
	public CrystalineArmour() {
		super();
		techLevel = 30;
	}

	public int getId() {
		return 104;
	}

	public String getName() {
		return "Crystaline Armour";
	}

	public String getDescription() {
		String text = "Crystal structures are the hardest structures known, ";
		text += "fabricated crystal armour is incredibly hard and defracts energy, reducing ";
		text += "damage from energy and plasma weapons by an additional 50%.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	public int getToughness() {
		return 10;
	}

	public int getCost() {
		return 20;
	}
	
	/**
	 * Only the text is defined here; no code in this class applies the 50% figure.
	 */
	public String getSpecialDescription() {
		return "Reduce energy damage by 50%";
	}

}
