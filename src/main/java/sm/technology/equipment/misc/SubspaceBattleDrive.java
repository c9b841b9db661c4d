/*
 * Mass-scaled drive at tech level 80 whose advancement is a charge time: getChargeTime lowers a
 * base of 600 by a tech-adjusted amount, clamps it at 100, and getAdvancement converts it for
 * display.
 */
package sm.technology.equipment.misc;

import sm.DataManager;
import sm.technology.Advanceable;
import sm.technology.equipment.EquipmentImpl;

public class SubspaceBattleDrive extends EquipmentImpl implements Advanceable {
	public SubspaceBattleDrive() 	{	techLevel=80;	}
	public boolean isScaledByMass() { return true; }
	public int getMass() { return 50; }
	/**
	 * Integer division comes first: mass 50 gives 25^0.3 ≈ 2.63, cast to 2; mass 0 or 1 gives 0.
	 */
	public int getFirepower(int mass) { return (int)Math.pow(mass/2,0.3); }
	public int getCost() { return 80; }
	public int getDetection() { return 0; }
	public int getId() { return 509; }
	public boolean longRangeDetection() { return false; }
	public String getName() { return "Battle HyperDrive"; }
	public String getTreeNode() { return "Battle Defence"; }
	
	/**
	 * Charge values read as tenths of a second, since the description and getAdvancement both
	 * divide by 10 and label the result seconds.
	 */
	private static int basicChargeTime = 600;
	private static int minChargeTime = 100;
	
	public String getDescription()	{
		String text = "This drive is capable of opening wormholes over short distances. ";
		text += "This allows ships to easily escape or emerge out of hyperspace to launch their attacks. ";
		text += "Initial charge time is " + (basicChargeTime/10) + " seconds while not damaged.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	
	/**
	 * The parameter shadows the inherited techLevel field. If techModified returns 200 the result
	 * is 400 (40 s); any result above 500 is clamped to 100.
	 */
	public int getChargeTime(int techLevel){
		int chargeTime = basicChargeTime - techModified(20,techLevel);
		if(chargeTime < minChargeTime) chargeTime = minChargeTime;
		
		return chargeTime;
	}

	public double getBonusRequiredToDoublePower() {
		return 1;
	}

	public int getAdvancement(int tech) {
		return getChargeTime(tech)/10;
	}

	public String getAdvancementDescription() {
		return " seconds to charge";
	}

	public String getSpecialDescription() {
		return getName();
	}

	public String getDescriptionUpgrade(int typeId, int mass) {
		return "-10% Recharge Time";
	}
	
}
