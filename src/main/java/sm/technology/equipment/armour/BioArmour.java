/*
 * Gives both bio armours toughness 8, a repair rate of 40 and the EM-immunity text.
 */
package sm.technology.equipment.armour;

public abstract class BioArmour extends Armour {

	public String getSpecialDescription() {
		return "Immune to EM Attacks";
	}

	public int getToughness() {
		return 8;
	}

    public int getRepairRate() {
        return 40;
    }
}
