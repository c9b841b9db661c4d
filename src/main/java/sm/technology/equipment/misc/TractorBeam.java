/*
 * Clamp item at tech level 50 that gives ClampEquipment its values: mass multiplier 3, beam type
 * id 8, salvage rate 40, and a clamp range that techModified derives from a base of 32000.
 */
package sm.technology.equipment.misc;

import sm.DataManager;

public class TractorBeam extends ClampEquipment {
	public TractorBeam() 	{	techLevel=50;	}
	public int getCost() { return 50; }
	public int getDetection() { return 8; }
	public int getMass() { return 50; }
	public int getId() 	{	return 522;	}
	public String getName()	{
		return "Tractor Beam";
	}
	
	public String getDescription()	{
		String text = "Tractor beams allow a ship to attach itself to it's target slowing it down ";
		text += "and reducing it's agility at a long range.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public double getClampMassMultiplier() {
		return 3;
	}

	/**
	 * The parameter shadows the inherited field, so the range uses the caller's tech level.
	 */
	public int getClampRange(int techLevel) {
		return techModified(32000, techLevel);
	}

	public long getClampBeamTypeId() {
		return 8;
	}

	public String getSpecialDescription() {
		return getName();
	}
	private static final int salvageRate = 40;
	public int getSalvageRate(){
		return salvageRate;
	}

	
}
