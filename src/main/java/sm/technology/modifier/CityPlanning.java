/*
 * Technology modifier "City Planning", id 1021, with value 1 on modifier type 15 and a bonus of 1
 * required to double its power. It keeps the inherited description unchanged.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class CityPlanning extends TechnologyModifier {

  @Override
  public String getName() {
    return "City Planning";
  }

  @Override
  public int getModifier() {
    return 1;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(15);
  }

  @Override
  public int getId() {
    return 1021;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

}
