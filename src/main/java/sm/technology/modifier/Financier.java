/*
 * Technology modifier "Financier", id 2001, on modifier type 51, with a bonus of 1 required to
 * double its power. Its modifier value comes from the static field below.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Financier extends TechnologyModifier {

  /**
   * Returned as the modifier value; it is a static field, so any change to it reaches every
   * Financier instance.
   */
  private static int MAX_CREDITS_PER_LEVEL = 100000;
  
  @Override
  public String getName() {
    return "Financier";
  }

  @Override
  public int getModifier() {
    return MAX_CREDITS_PER_LEVEL;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(51);
  }
  
  @Override
  public int getId() {
    return 2001;
  }
}
