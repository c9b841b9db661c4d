/*
 * Technology modifier "Gunship", id 1058, with value 5 on modifier type 14 and a max bonus capped
 * at 2. Its description puts its own sentence before the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Gunship extends TechnologyModifier {

  @Override
  public String getName() {
    return "Gunship";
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
    String s = "The gunship brings an effective third dimension to ground warfare.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1058;
  }
  @Override
  public int getMaxBonus() {
  	return 2;
  }
}
