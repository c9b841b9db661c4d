/*
 * Technology modifier "Cyborg Infantry", id 1060, with value 3 on modifier type 14. Its
 * description puts one sentence before the inherited text; the max bonus and bonus required to
 * double its power are inherited.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Cyborg extends TechnologyModifier {

  @Override
  public String getName() {
    return "Cyborg Infantry";
  }

  @Override
  public int getModifier() {
    return 3;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(14);
  }

  @Override
  public String getDescription() {
    String s = "The meld of man and machine allows the same infantry unit to wield superior firepower and survivability.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1060;
  }
}
