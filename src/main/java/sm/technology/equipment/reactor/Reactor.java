/*
 * Base for reactor items: bonuses default to 0 and fuel cost to 1. Detection is getMass(), so it
 * follows any mass override, and long-range detection is on.
 */
package sm.technology.equipment.reactor;

import sm.technology.equipment.EquipmentImpl;

public abstract class Reactor extends EquipmentImpl	{
	public boolean isScaledByMass() { return true; }
	public int getBattleSpeedBonus() { return 0; }
	public int getAgilityBonus() { return 0; }
	public int getSystemSpeedBonus() { return 0; }
	public int getEfficiencyBonus() { return 0; }
	public int getFuelCost() { return 1; }
	public int getMass() { return 50; }
	/**
	 * Integer division comes first: below mass 40 this gives 0, mass 50 gives 1, and mass 1000
	 * gives (int)2.63 = 2.
	 */
	public int getFirepower(int mass) { return (int)Math.pow(mass/40,0.3); }
	public int getDetection() { return getMass(); }
	public boolean longRangeDetection() { return true; }
	public String getTreeNode(){ return "System Reactor"; }
	public double getBonusRequiredToDoublePower() {
		return 12;
	}
	
	public String getDescriptionUpgrade(int typeId, int mass){
		return "+10% Fuel Efficiency (improves System Range)";
	}
	
}
