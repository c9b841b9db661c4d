/*
 * Technology modifier "Laser Weapons", id 1051, with value 1 on modifier type 14. Its description
 * puts its own line before the inherited text; the bonus required to double its power is
 * inherited.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class LaserWeapons extends TechnologyModifier {

  @Override
  public String getName() {
    return "Laser Weapons";
  }

  @Override
  public int getModifier() {
    return 1;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(14);
  }

  @Override
  public String getDescription() {
    String s = "Laser weapons are an effective weapons for ground forces.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1051;
  }

}
