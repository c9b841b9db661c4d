/*
 * Technology modifier "Commander", id 2000, on modifier type 50, with a bonus of 1 required to
 * double its power. Its modifier value comes from the static field below.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Commander extends TechnologyModifier {

  /**
   * Returned as the modifier value; it is a static field, so any change to it reaches every
   * Commander instance.
   */
  private static int COMMAND_POINTS_PER_LEVEL = 10;
  
  @Override
  public String getName() {
    return "Commander";
  }

  @Override
  public int getModifier() {
    return COMMAND_POINTS_PER_LEVEL;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(50);
  }
  
  @Override
  public int getId() {
    return 2000;
  }
}
