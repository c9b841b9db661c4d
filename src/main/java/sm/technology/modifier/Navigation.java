/*
 * Universal research item whose getModifier returns 1 on reference modifier type 2. Its
 * description puts a flavour sentence and a newline before the inherited "+1" text, which is built
 * from that modifier type's advancement description.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Navigation extends TechnologyModifier {
	
	@Override
	public String getName() {
		return "Navigation";
	}
	@Override
	public int getModifier() {
		return 1;
	}
	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(2);
	}
	@Override
	public String getDescription() {
		String revText = "Navigation provides quicker routes between locations." + "\n";
		revText += super.getDescription();
		return revText;
	}
	@Override
	public int getId() {
		return TechnologyModifier.NAVIGATION;
	}

	/**
	 * Returns 1, the same value Trader and SuperStructures return.
	 */
	@Override
	public double getBonusRequiredToDoublePower() {
		return 1;
	}
	
	

}
