/*
 * Technology modifier "Heat Sensors", id 1011, with value 2 on modifier type 1. Its description
 * puts its own line before the inherited text; every other behaviour comes from
 * TechnologyModifier.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class HeatSensor extends TechnologyModifier {

  @Override
  public String getName() {
    return "Heat Sensors";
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
    String s = "Heat Sensors detect thermo-dynamic changes.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1011;
  }

}
