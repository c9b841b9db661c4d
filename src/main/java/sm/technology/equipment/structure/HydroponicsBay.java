/*
 * Treats a hydroponics bay as a FuelTank with a 400 percent fuel bonus, mass 100 and cost 10.
 */
package sm.technology.equipment.structure;

import sm.technology.equipment.fuel.FuelTank;

public class HydroponicsBay extends FuelTank {

	public HydroponicsBay() {
		techLevel = 20;
	}

	@Override
	public int getFuelPercentBonus() { return 400; }
	
	public int getCost() {
		return 10;
	}
	
	public int getId() { return 505; }
	
	public String getName() {
		return "Hydroponics Bay";
	}
	
	public int getMass() {
		return 100;
	}
	
	public String getDescription() {
		// Built from getFuelPercentBonus, so the text reads +400% and follows any change to that
		// value; FuelTank's description is added after a newline.
		String desc = "Allows crew to live more comfortably for longer, adds +" + getFuelPercentBonus() +"% to fuel.";
		desc += " Can not be fitted on small ships.\n";
		desc += super.getDescription();
		return desc;
	}	
	
}
