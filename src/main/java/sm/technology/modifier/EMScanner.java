/*
 * Technology modifier "EM Scanners", id 1010, with value 3 on modifier type 1, the highest value
 * among the type-1 sensor modifiers shown. Its description puts one line before the inherited
 * text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class EMScanner extends TechnologyModifier {

  @Override
  public String getName() {
    return "EM Scanners";
  }

  @Override
  public int getModifier() {
    return 3;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(1);
  }

  @Override
  public String getDescription() {
    String s = "Electromagnetic Sensors are some of the best available.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1010;
  }

}
