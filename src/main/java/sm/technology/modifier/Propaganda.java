/*
 * Research item with modifier 0 and reference type 99, so it carries no numeric bonus. The
 * inherited description part is empty, and getAdvancement gives 1 for any non-negative bonus.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Propaganda extends TechnologyModifier {

	@Override
	public String getName() {
		return "Propaganda";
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
		String revText = "The war of words can stop an enemy in it's tracks. "
						+"Any player with a lower Mental Discipline will display your fleet with double it's actual firepower, reducing the likelihood it will engage.";  
		// The trailing newline stays even though the base text appended after it is an empty
		// string.
		revText += "\n";
		revText += super.getDescription();
		return revText;
	}
	
	@Override
	public int getId() {
		return TechnologyModifier.PROPAGANDA;
	}

}
