/*
 * Technology modifier "Anti-Grav Drive", id 1056, with modifier value 5 on modifier type 14 and a
 * max bonus capped at 4. Its description puts its own sentence before the inherited text.
 */
package sm.technology.modifier;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class AntiGravityDrive extends TechnologyModifier {

  @Override
  public String getName() {
    return "Anti-Grav Drive";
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
    String s = "The anti-gravity drive is a major improvement to ground forces, improving maneuvarability, deployability and combat effectiveness.\n";
    s += super.getDescription();
    return s;
  }

  @Override
  public int getId() {
    return 1056;
  }

  @Override
  public int getMaxBonus() {
  	return 4;
  }
}
