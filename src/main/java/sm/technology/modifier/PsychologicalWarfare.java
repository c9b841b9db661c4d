/*
 * Research item with modifier 0 and reference type 99. Its description is only the sentences built
 * here, because the inherited part is empty whenever getModifier is 0.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class PsychologicalWarfare extends TechnologyModifier {

	@Override
	public String getName() {
		return "Psychological Warfare";
	}
	@Override
	public int getModifier() {
		return 0;
	}
	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(99);
	}
	@Override
	public String getDescription() {
		// Each fragment ends in a space or period, so the three read as one paragraph before the
		// newline.
		String revText = "The battle is won in the mind before it is won on the battlefield. ";
		revText += "As long as your Mental Discipline score is higher than your opponent's ";
		revText += "all opposing ships have their flee condition increased by 25%.";
		revText += "\n";
		revText += super.getDescription();
		return revText;
	}
	
	@Override
	public int getId() {
		return TechnologyModifier.PSYCHOLOGICAL_WARFARE;
	}

}
