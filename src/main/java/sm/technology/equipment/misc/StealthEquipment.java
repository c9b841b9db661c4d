/*
 * Base for stealth equipment: subclasses supply a battle and a system stealth divider, and the two
 * Total methods pass each through the inherited techModified with a caller-given tech level.
 * getAdvancement reports the tech-adjusted system divider. Items are mass-scaled, weigh 50 and
 * have no long-range detection.
 */
package sm.technology.equipment.misc;

import sm.technology.Advanceable;
import sm.technology.equipment.EquipmentImpl;
import sm.technology.equipment.StealthEquipable;

public abstract class StealthEquipment extends EquipmentImpl implements Advanceable, StealthEquipable {
	public abstract int getBattleStealthDivider();
	public abstract int getSystemStealthDivider();
	public String getTreeNode() { return "Battle Defence"; }
	
	public int getBattleStealthDividerTotal(int tech) {
		return techModified(getBattleStealthDivider(),tech);
	}
	
	public int getSystemStealthDividerTotal(int tech)	{
		return techModified(getSystemStealthDivider(),tech);
	}
	
	public boolean isScaledByMass() { return true; }
	/**
	 * Integer power plus one, so mass 0 still gives 1; mass 50 gives (int)3.23 + 1 = 4.
	 */
	public int getFirepower(int mass) { return (int)Math.pow(mass,0.3)+1; }
	public int getMass() { return 50; }
	public boolean longRangeDetection() { return false; }
	
	public int getAdvancement(int tech) { return techModified(getSystemStealthDivider(),tech); }
	public String getAdvancementDescription() { return " detection divider"; }
	public String getDescriptionUpgrade(int typeId, int mass) { return "-10% Battle Detection"; }
}
