/*
 * Technology modifier "Biospheres", id 1022, with value 5 on modifier type 16. Its description
 * puts one sentence before the inherited text; everything else comes from TechnologyModifier.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Biospheres extends TechnologyModifier {

  @Override
  public String getName() {
    return "Biospheres";
  }

  @Override
  public int getModifier() {
    return 5;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(16);
  }

  @Override
  public String getDescription() {
    String s = "Biospheres are huge structures that can support life in the inhospitable regions of planets or space.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1022;
  }

}
