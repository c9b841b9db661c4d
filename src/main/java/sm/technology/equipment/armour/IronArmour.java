/*
 * Steel armour at tech level 0 with toughness 10 and cost 6, the same toughness as the crystaline
 * and dark armours at under a third of their cost.
 */
package sm.technology.equipment.armour;

import sm.DataManager;

public class IronArmour extends Armour {
	
    public IronArmour() {
        techLevel = 0;
    }

	public int getId() {
		return 101;
	}

	public String getName() {
		return "Steel Armour";
	}

	public String getDescription() {
		String text = "Steel is a strong and workable metal, based on iron, which is ";
		text += "abundant throughout the galaxy. It makes cheap and effective armour.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	public int getToughness() {
		return 10;
	}

	public int getCost() {
		return 6;
	}

    @Override
    public String getImageFilename() {
        return super.getImageFilename() + "armourSteel.jpg";
    }

}
