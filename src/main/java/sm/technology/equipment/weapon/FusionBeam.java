/*
 * Defines the fusion beam as a WeaponTypeBeam with constant stats and a beam type looked up by id
 * from reference data. It sets no tech level and no scale range, so both keep their inherited
 * values.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.BeamType;
import sm.refdata.ReferenceData;

public class FusionBeam extends WeaponTypeBeam {
	public int getCostBase() { return 120; }
	public int getCost() { return 80; }
	public double getMassBase() {return 0.8; }
	public int getDetection() { return 1200; }
	public int getDamageBase() { return 30; }
	public int getNumShots() { return 40; }
	public int getReloadTime() { return 60; }
	public int getRangeBase() { return 10000; }
	public int getId() { return 405; }
	public String getName() { return "Fusion Beam"; }
	/**
	 * A fresh reference lookup runs on every call; nothing is cached in this class.
	 */
	public BeamType getBeamType() { return ReferenceData.findBeamType(2L); }

	public String getDescription() {
		String text = "Long burst beam of atomic energy, effective against all targets.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public String getImageFilename() { return super.getImageFilename() + "FusionBeam.jpg"; }
}
