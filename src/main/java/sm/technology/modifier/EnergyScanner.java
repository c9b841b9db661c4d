/*
 * Technology modifier "Energy Sensors", id 1013, with value 2 on modifier type 1. Its description
 * puts its own line before the inherited text; every other behaviour comes from
 * TechnologyModifier.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class EnergyScanner extends TechnologyModifier {

  @Override
  public String getName() {
    return "Energy Sensors";
  }

  @Override
  public int getModifier() {
    return 2;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(1);
  }

  @Override
  public String getDescription() {
    String s = "Energy scanners detect changes in long distance energy levels.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1013;
  }

}
