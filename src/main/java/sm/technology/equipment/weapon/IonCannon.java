/*
 * Defines the ion cannon as a WeaponTypeBeam with constant stats, a beam type looked up by id and
 * a scale range of 1 to 100. Its tech level stays at the inherited value, since no constructor
 * sets it.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.BeamType;
import sm.refdata.ReferenceData;

public class IonCannon extends WeaponTypeBeam {
	/**
	 * At 2000, its detection value is the highest among the WeaponTypeBeam subclasses here.
	 */
	public int getDetection() { return 2000; }
	public int getDamageBase() { return 60; }
	public int getNumShots() { return 40; }
	public int getReloadTime() { return 40; }
	public int getRangeBase() { return 12000; }
	public int getId() { return 409; }
	public String getName() { return "Ion Cannon"; }
	public BeamType getBeamType() { return ReferenceData.findBeamType(4L); }

	public String getDescription() {
		String text = "A beam of highly charged ions do minimal structural damage however they tear through shields "
			+ "and cause systems to shut down making the target extremely vulnerable. More effective than EM missiles "
			+ "against large ships.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public int getCostBase() { return 120; }
	public int getCost() { return 80; }
	public double getMassBase() {return 0.8; }

	public int getScaleMax() { return 100; }
	public int getScaleMin() { return 1; }
}
