/*
 * Universal research item worth 10 on reference modifier type 12. Its description quotes that same
 * modifier value as a percentage and then appends the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Robotics extends TechnologyModifier {

	@Override
	public String getName() {
		return "Robotics";
	}
	@Override
	public int getModifier() {
		return 10;
	}
	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(12);
	}
	@Override
	public String getDescription() {
		// getModifier() is read here, so the sentence says 10% extra structure. The base text then
		// adds "+10" with the type's advancement description, so the figure appears twice.
		String revText = "Robots are able to perform functions in difficult environments, reducing the risk to crew "
						+"and allowing a ship to perform beyond it's normal capability. "
						+"All your ships have " +getModifier() +"% extra structure. "
						+"Note that some replacement costs will be incurred as each ship docks for the "
						+"first time after this technology upgrade." +
						"\n";
		revText += super.getDescription();
		return revText;
	}
	@Override
	public int getId() {
		return TechnologyModifier.ROBOTICS;
	}

}
