/*
 * Defines a light armour with toughness 4 and cost 4 that adds its own image file and puts its
 * flavour text before the inherited toughness line.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class AluminiumArmour extends Armour {

	public int getId() {
		return 102;
	}

	public String getName() {
		return "Lightweight Alloy";
	}
	
	public String getDescription() {
		String text = "Aluminium is a light, maleable metal. "
				+ "Only half the mass of other armour types it's useful for commercial shipping but not effective in battle.";
		return DataManager.addLineToText( text, super.getDescription() );
	}

	public int getToughness() {
		return 4;
	}

	/**
	 * Overrides the Armour default of 100, so this armour weighs half as much as armours that keep
	 * the default.
	 */
	public int getMass() {
		return 50;
	}

	public int getCost() {
		return 4;
	}

    @Override
    public String getImageFilename() {
        return super.getImageFilename() + "armourAlloy.jpeg";
    }

}
