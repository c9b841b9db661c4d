/*
 * Technology modifier "Medicine", id 1004, with value 1 on modifier type 12, the same type as
 * Cybernetics. The bonus required to double its power is overridden to 1, and its description
 * mentions replacement costs on docking before the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Medicine extends TechnologyModifier {

  @Override
  public String getName() {
    return "Medicine";
  }

  @Override
  public int getModifier() {
    return 1;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(12);
  }

  @Override
  public String getDescription() {
    // This text is fixed; unlike the Cybernetics description, it quotes no figure taken from
    // getModifier.
    String s = "Medicine allows crew to perform beyond their usual physical limitations ";
    s += "increasing the survivability of ships. Each advancement requires ";
    s += "a small replacement cost to each fleet when it docks the next time.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1004;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

}
