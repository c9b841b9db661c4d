/*
 * The cheaper bio armour at cost 3 and tech level 0, sharing toughness 8 and EM immunity through
 * BioArmour.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class BiostaticArmour extends BioArmour {
	
	public BiostaticArmour() {
		super();
		techLevel = 0;
	}

	public int getId() {
		return 107;
	}

	public String getName() {
		return "Biostatic Armour";
	}

	public String getDescription() {
		String text = "A tough chitin-like shell that can be grown around a hull. ";
		text += "Not as strong as metallic counterparts however it can be partially ";
		text += "'regrown' after battle and the hull is immune to disabling from EM attacks.";
		// BioArmour does not override getDescription, so super resolves to Armour's method and the
		// appended line shows toughness 8.
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public int getCost() {
		return 3;
	}
}
