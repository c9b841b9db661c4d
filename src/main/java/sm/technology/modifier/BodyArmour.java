/*
 * Technology modifier "Body Armour", id 1054, with value 1 on modifier type 14. The bonus required
 * to double its power is overridden to 1, and its description puts its own line before the
 * inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class BodyArmour extends TechnologyModifier {

  @Override
  public String getName() {
    return "Body Armour";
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
    String s = "Body armour is a basic protection for ground forces.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1054;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

}
