/*
 * Stealth armour with toughness 10 and cost 20 that, as a StealthEquipable, reports the same
 * stealth divider in battle and in the system view.
 */
package sm.technology.equipment.armour;

import sm.DataManager;
import sm.technology.equipment.StealthEquipable;

public class DarkArmour extends Armour implements StealthEquipable {

	public int getId() {
		return 110;
	}

	public String getName() {
		return "Dark Armour";
	}

	public String getDescription() {
		String text = "Interweaving Dark Matter with more traditional alloys, Dark Armour absorbs ";
		text += "energy emissions reducing detection by 50%.";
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
	 * Returns 200 whatever the mass, so the divider does not grow with ship size.
	 */
	public int getBattleStealthDividerTotal(int mass) {
		return 200;
	}

	public int getSystemStealthDividerTotal(int mass) {
		return 200;
	}

}
