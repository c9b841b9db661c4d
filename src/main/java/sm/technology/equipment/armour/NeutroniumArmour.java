/*
 * Top-tier armour with tech level 50, toughness 20 and cost 30, whose description ends with the
 * inherited toughness line.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class NeutroniumArmour extends Armour {
	
    public NeutroniumArmour() {
        techLevel = 50;
    }

	public int getId() {
		return 105;
	}

	public String getName() {
		return "Neutronium Armour";
	}

	public String getDescription() {
		String text = "Neutronium is an ultra-dense material manufactured through ";
		text += "neutrons under immense pressure.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	public int getToughness() {
		return 20;
	}

	public int getCost() {
		return 30;
	}

}
