/*
 * Universal research item worth 1 on reference modifier type 14, which it shares with
 * PersonalShield. Its description puts a flavour line before the inherited "+1" text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class PsionicWeapons extends TechnologyModifier {
	
	@Override
	public String getName() {
		return "Psionic Weapons";
	}
	@Override
	public int getModifier() {
		return 1;
	}
	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(14);
	}
	@Override
	public String getDescription() {
		String revText = "Not powerful but adding an alternative dimension to the ground forcearmoury." + "\n";
		revText += super.getDescription();
		return revText;
	}
	@Override
	public int getId() {
		return TechnologyModifier.PSIONIC_WEAPONS;
	}

	/**
	 * Returns 2.0, half the 4.0 that PersonalShield returns for the same modifier type.
	 */
	@Override
	public double getBonusRequiredToDoublePower() {
		return 2.0;
	}
	
	

}
