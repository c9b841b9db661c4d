/*
 * Universal research item worth 1 on reference modifier type 4 with no description override, so
 * its description is only the inherited "+1" text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Trader extends TechnologyModifier {
	
	@Override
	public String getName() {
		return "Trader";
	}
	@Override
	public int getModifier() {
		return 1;
	}
	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(4);
	}
	@Override
	public int getId() {
		return TechnologyModifier.TRADER;
	}
	@Override
	public double getBonusRequiredToDoublePower() {
		return 1;
	}

}
