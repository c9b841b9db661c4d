/*
 * Technology modifier "Heightened Intelligence", id 1036, with value 10 on modifier type 13 and a
 * bonus of 1 required to double its power. Its description puts one sentence about research time
 * before the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class HeightenedIntelligence extends TechnologyModifier {

	@Override
	public String getName() {
		return "Heightened Intelligence";
	}

	@Override
	public int getModifier() {
		return 10;
	}

	@Override
	public double getBonusRequiredToDoublePower() {
		return 1d;
	}

	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(13);
	}

	@Override
	public String getDescription() {
		String s = "Increases the speed that technology can be researched, this modifier is added to the Research Laboratory when calculating research time.\n";
		s += super.getDescription();
		return s;
	}

	@Override
	public int getId() {
		return 1036;
	}

}
