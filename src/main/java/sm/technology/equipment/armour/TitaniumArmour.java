/*
 * Armour at tech level 10 with toughness 15 and cost 12, which adds its own image file.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class TitaniumArmour extends Armour {
	
    public TitaniumArmour() {
        techLevel = 10;
    }

	public int getId() {
		return 103;
	}

	public String getName() {
		return "Titanium Armour";
	}

	public String getDescription() {
		String text = "Titanium is one of the hardest naturally occurring metals ";
		text += "available. Although abundant, it's difficult to work, but makes ";
		text += "excellent armour.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

    public int getToughness() {
        return 15;
    }

	public int getCost() {
		return 12;
	}

    /**
     * The result is the superclass value with this file name appended, so changing the superclass
     * value changes the full name.
     */
    @Override
    public String getImageFilename() {
        return super.getImageFilename() + "armourTitanium.jpg";
    }

}
