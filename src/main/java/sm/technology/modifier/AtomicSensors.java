/*
 * Technology modifier "Atomic Sensors", id 1015, with value 2 on modifier type 1. Its description
 * adds one line before the inherited text; all other behaviour comes from TechnologyModifier.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class AtomicSensors extends TechnologyModifier {

  @Override
  public String getName() {
    return "Atomic Sensors";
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
    String s = "Atomic Sensors detect radioactive changes.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1015;
  }

}
