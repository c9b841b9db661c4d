/*
 * Universal research item with id SUPER_STRUCTURES, shown under the name "Civil Engineering". It
 * is worth 1 on reference modifier type 15, with a flavour line before the inherited "+1" text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class SuperStructures extends TechnologyModifier {
	
	@Override
	public String getName() {
		return "Civil Engineering";
	}
	@Override
	public int getModifier() {
		return 1;
	}
	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(15);
	}
	@Override
	public String getDescription() {
		String revText = "Civil engineering increases the maximum size a colony." + "\n";
		revText += super.getDescription();
		return revText;
	}
	@Override
	public int getId() {
		return TechnologyModifier.SUPER_STRUCTURES;
	}

	/**
	 * Returns 1.0, matching Navigation and Trader.
	 */
	@Override
	public double getBonusRequiredToDoublePower() {
		return 1.0;
	}
	
	

}
