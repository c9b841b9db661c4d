/*
 * Defines the mining laser as a WeaponTypeBeam with constant stats. Compared with the beam laser,
 * whose beam type id it reuses, it has higher base damage, half the shots and a much shorter base
 * range.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.BeamType;
import sm.refdata.ReferenceData;

public class MiningLaser extends WeaponTypeBeam {
	public int getCostBase() { return 100; }
	public int getCost() { return 40; }
	public double getMassBase() {return 0.8; }
	public int getDetection() { return 1000; }
	public int getDamageBase() { return 40; }
	public int getNumShots() { return 20; }
	public int getReloadTime() { return 40; }
	public int getRangeBase() { return 4000; }
	public int getId() { return 404; }
	public String getName() { return "Mining Laser"; }
	public BeamType getBeamType() { return ReferenceData.findBeamType(1L); }

	public String getDescription() {
		String text = "Ultra high instensity laser, deadly against all targets. However the short range and burst "
			+ "make it difficult to use in combat. Is effective against all but the largest asteroids.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	/**
	 * Like the missile launchers' image names, this uses a .jpeg extension and a lower-case start,
	 * where the other weapons use .jpg. The string must match the image resource exactly.
	 */
	public String getImageFilename() { return super.getImageFilename() + "miningLaser.jpeg"; }
}
