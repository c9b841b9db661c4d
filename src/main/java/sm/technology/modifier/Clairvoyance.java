/*
 * Technology modifier "Clairvoyance", id 1014, with value 3 on modifier type 3. Its description is
 * built from three joined pieces and then the inherited text; every other behaviour comes from
 * TechnologyModifier.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class Clairvoyance extends TechnologyModifier {

  @Override
  public String getName() {
    return "Clairvoyance";
  }

  @Override
  public int getModifier() {
    return 3;
  }

  @Override
  public ModifierType getModifierType() {
    return ReferenceData.MODIFIER_TYPES.get(3);
  }

  @Override
  public String getDescription() {
    String s = "Also known as remote-viewing, trained individuals can 'see' ";
    s += "distant locations in the mind's eye. Because the crew are trained ";
    s += "all fleets get this bonus once researched.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1014;
  }

}
