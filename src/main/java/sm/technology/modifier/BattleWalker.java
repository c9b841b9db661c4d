/*
 * Technology modifier "Battle Walker", id 1059, with value 5 on modifier type 14. Unlike the other
 * value-5 ground modifiers shown, it sets no max bonus, so it keeps the inherited limit.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class BattleWalker extends TechnologyModifier {

  @Override
  public String getName() {
    return "Battle Walker";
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
    String s = "The most versatile ground fighting vehicle combines firepower, protection and mobility. Further research brings a major force advantage.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1059;
  }

}
