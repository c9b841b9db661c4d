/*
 * Equipment whose advance scales a modifier: getAdvancement passes the modifier and tech level to
 * techModified, and the description comes from the ModifierType found by id in ReferenceData.
 */
package sm.technology.equipment;

import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;
import sm.technology.Advanceable;

public abstract class ModifierEquipment extends EquipmentImpl implements Advanceable {


	public abstract int getModifierTypeId();
	public abstract int getModifier();
	
	@Override
	public int getAdvancement(int techLevel) {
		return techModified(getModifier(), techLevel);
	}
	
	public ModifierType getModifierType()
	{
		return ReferenceData.MODIFIER_TYPES.get(getModifierTypeId());
	}

	@Override
	public String getAdvancementDescription() {
		return getModifierType().getAdvancementDescription();
	}
	
}
