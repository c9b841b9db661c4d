/*
 * Technology modifier "Battle Tank", id 1057, with value 5 on modifier type 14 and a max bonus
 * capped at 1. Its description puts its own sentence before the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class BattleTank extends TechnologyModifier {

  @Override
  public String getName() {
    return "Battle Tank";
  }

  @Override
  public int getModifier() {
    return 5;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(14);
  }

  @Override
  public String getDescription() {
    String s = "The battle tank gives a significant advantage to ground forces at low technology.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1057;
  }
  @Override
  public int getMaxBonus() {
  	return 1;
  }
}
