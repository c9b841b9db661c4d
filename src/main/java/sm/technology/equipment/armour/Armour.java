/*
 * Abstract base for armour: subclasses supply toughness, and this class turns it into tech
 * advancement and a description line, while fixing a default mass of 100, zero detection and a
 * fixed upgrade text.
 */
package sm.technology.equipment.armour;

import sm.technology.Advanceable;
import sm.technology.equipment.EquipmentImpl;

public abstract class Armour extends EquipmentImpl implements Advanceable {

	public abstract int getToughness();

	public boolean isScaledByMass() {
		return true;
	}

	public int getMass() {
		return 100;
	}

	/**
	 * Takes mass to the power 0.3 and truncates the result: mass 100 gives 3.98, so 3, and mass 0
	 * gives 0.
	 */
	public int getFirepower(int mass) {
		return (int) Math.pow( mass, 0.3 );
	}

	public int getDetection() {
		return 0;
	}

	public boolean longRangeDetection() {
		return true;
	}

	/**
	 * Passes this armour's toughness and the caller's base value to the inherited techModified.
	 */
	public int getAdvancement(int baseValue) {
		return techModified( getToughness(), baseValue );
	}

	/**
	 * Unlike getAdvancement, this ignores getToughness and modifies the hardness passed in.
	 */
	public int getHardness(int hardness, int techAdavancement) {
		return techModified( hardness, techAdavancement );
	}

	public String getAdvancementDescription() {
        return " toughness";
	}

	public String getTreeNode() {
        return "Battle Armour";
	}

	public String getDescription() {
		return "Toughness:\t" + getToughness();
	}

  
    @Override
    public String getDescriptionUpgrade(int mass, int techAdvancement) {
        return "+10% Structure";
    }

}
