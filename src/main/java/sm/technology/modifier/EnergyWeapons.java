/*
 * Technology modifier "Energy Weapons", id 1052, with value 3 on modifier type 14. The bonus
 * required to double its power is overridden to 2, which differs from the 1 used by the other
 * overrides shown.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class EnergyWeapons extends TechnologyModifier {

  @Override
  public String getName() {
    return "Energy Weapons";
  }

  @Override
  public int getModifier() {
    return 3;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(14);
  }

  @Override
  public String getDescription() {
    String s = "Energy weapons add significant punch to ground forces.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1052;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 2d;
  }

}
