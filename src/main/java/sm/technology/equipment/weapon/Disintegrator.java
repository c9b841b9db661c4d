/*
 * Defines the disintegrator as a ConeWeapon with constant stats and a tech level of 20 set in the
 * constructor. Its cone type is fetched from reference data, while range, damage type and aiming
 * come from ConeWeapon.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.ConeType;
import sm.refdata.ReferenceData;

public class Disintegrator extends ConeWeapon {
	public Disintegrator() {
		this.techLevel = 20;
	}

	public int getDetection() { return 1000; }
	public int getDamageBase() { return 30; }
	public int getNumShots() { return 30; }
	public int getReloadTime() { return 60; }
	public int getRangeBase() { return 12000; }
	public int getId() { return 402; }
	public String getName() { return "Disintegrator"; }
	/**
	 * The reference entry for id 9 must be a ConeType, or this cast throws ClassCastException.
	 */
	public ConeType getConeType() { return (ConeType) ReferenceData.findBeamType(9L); }

	public String getDescription() {
		String text = "An area-effect disintegration beam.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public int getCostBase() { return 160; }
	public int getCost() { return 120; }
	public double getMassBase() {return 1.2; }
}
