/*
 * Technology modifier "Nano-Technology", id 1040, with value 1 on modifier type 6. The bonus
 * required to double its power is overridden to 1, and its description puts a mass-reduction note
 * before the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class NanoTechnology extends TechnologyModifier {

  @Override
  public String getName() {
    return "Nano-Technology";
  }

  @Override
  public int getModifier() {
    return 1;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(6);
  }

  @Override
  public String getDescription() {
    String s = "Permeating through all construction it allows ships and items to be ";
    // The 2% in this text is a literal, not derived from getModifier, so changing the modifier
    // value leaves the text unchanged.
    s += "built using lighter materials. Each level reduces your ship design mass by a ";
    s += "further 2% and all ships are upgraded automatically at no cost.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1040;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

}
