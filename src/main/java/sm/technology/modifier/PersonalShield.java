/*
 * Universal research item worth 2 on reference modifier type 14, the same type PsionicWeapons
 * uses. Its description joins a flavour line with the inherited "+2" text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class PersonalShield extends TechnologyModifier {

	@Override
	public String getName() {
		return "Personal Shield";
	}
	@Override
	public int getModifier() {
		return 2;
	}

	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(14);
	}
	@Override
	public String getDescription() {
		String revText = "Personal shielding adds protection to ground forces." + "\n";
		revText += super.getDescription();
		return revText;
	}
	
	@Override
	public int getId() {
		return TechnologyModifier.PERSONAL_SHIELD;
	}

	/**
	 * Returns 4.0, twice the 2.0 that PsionicWeapons returns for the same modifier type.
	 */
	@Override
	public double getBonusRequiredToDoublePower() {
		return 4.0;
	}

}
