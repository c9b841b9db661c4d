/*
 * Defines the mining disintegrator as a ConeWeapon with constant stats. It shares the
 * disintegrator's cost, mass, shots and reload time but has higher base damage and a shorter base
 * range, and it leaves the inherited tech level untouched.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.ConeType;
import sm.refdata.ReferenceData;

public class DisintegratorMining extends ConeWeapon {
	public int getDetection() { return 1000; }
	public int getDamageBase() { return 140; }
	public int getNumShots() { return 30; }
	public int getReloadTime() { return 60; }
	public int getRangeBase() { return 3000; }
	public int getId() { return 403; }
	public String getName() { return "Mining Disintegrator"; }
	/**
	 * As in Disintegrator, the entry for id 10 must be a ConeType or the cast throws
	 * ClassCastException.
	 */
	public ConeType getConeType() { return (ConeType) ReferenceData.findBeamType(10L); }

	public String getDescription() {
		String text = "A wide area-effect disintegration beam.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public int getCostBase() { return 160; }
	public int getCost() { return 120; }
	public double getMassBase() {return 1.2; }
}
