/*
 * Basic armour with toughness 5 and cost 1; because no constructor sets techLevel, it keeps
 * whatever value it inherits.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class RockArmour extends Armour {
	
	public int getId() {
		return 100;
	}

	public String getName() {
		return "Rock";
	}

	public String getDescription() {
		String text = "Rock is a basic material used for buildings.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	public int getToughness() {
		return 5;
	}

	public int getCost() {
		return 1;
	}

}
