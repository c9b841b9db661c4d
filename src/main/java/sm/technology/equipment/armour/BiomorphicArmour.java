/*
 * Bio armour at tech level 10 and cost 9, with toughness 8 inherited from BioArmour.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class BiomorphicArmour extends BioArmour {
	
	public BiomorphicArmour() {
		super();
		// Assigned after super() returns, so this value replaces whatever the superclass
		// constructor left.
		techLevel = 10;
	}

	public int getId() {
		return 108;
	}

	public String getName() {
		return "Biomorphic Armour";
	}

	public String getDescription() {
		String text = "A tough chitin-like shell that can be grown around a hull. ";
		text += "Not as strong as metallic counterparts however it regenerates in ";
		text += "battle and the hull is immune to disabling from EM attacks.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	public int getCost() {
		return 9;
	}

}
