/*
 * Technology modifier "Astro-Navigation", id 1002, with value 2 on modifier type 2. The bonus
 * required to double its power is overridden to 1, and its description puts its own line before
 * the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class AstroNavigation extends TechnologyModifier {

  @Override
  public String getName() {
    return "Astro-Navigation";
  }

  @Override
  public int getModifier() {
    return 2;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(2);
  }

  @Override
  public String getDescription() {
    String s = "Knowledge of the stars improves journey times.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1002;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

}
