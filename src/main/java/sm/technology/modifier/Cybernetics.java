/*
 * Technology modifier "Cybernetics", id 1006, with value 10 on modifier type 12. Its description
 * states the structure percentage and notes replacement costs before the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Cybernetics extends TechnologyModifier {

  @Override
  public String getName() {
    return "Cybernetics";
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
    String s = "Integrating living organisms with machines allows modified crew to ";
    s += "perform in difficult environments, increasing their survivability and ";
    s += "allowing a ship to perform beyond it's normal capability. All your ships have ";
    // The percentage comes from getModifier, so with the current value the text reads 10% and
    // follows any change to the modifier.
    s += getModifier() + "% extra structure. Note that some ";
    s += "replacement costs will be incurred as each ship docks for the first time after ";
    s += "this technology upgrade.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1006;
  }

}
