/*
 * Defines the beam laser as a WeaponTypeBeam with constant stats and a tech level of 20 set in the
 * constructor. Its beam type is looked up from reference data, and its scale runs from 1 to 100
 * through getScaleMin and getScaleMax.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.BeamType;
import sm.refdata.ReferenceData;

public class BeamLaser extends WeaponTypeBeam {
	public BeamLaser() {
		this.techLevel = 20;
	}

	public int getDetection() { return 1000; }
	public int getDamageBase() { return 12; }
	public int getNumShots() { return 40; }
	public int getReloadTime() { return 40; }
	public int getRangeBase() { return 16000; }
	public int getId() { return 401; }
	public String getName() { return "Beam Laser"; }
	/**
	 * Looks up the beam type by id on every call. MiningLaser passes the same id, so both weapons
	 * draw on one reference entry.
	 */
	public BeamType getBeamType() { return ReferenceData.findBeamType(1L); }

	public String getDescription() {
		String text = "Long burst laser, effective against all targets.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public int getCostBase() { return 100; }
	public int getCost() { return 40; }
	public double getMassBase() {return 0.8; }

	public int getScaleMax() { return 100; }
	public int getScaleMin() { return 1; }
	public String getImageFilename() { return super.getImageFilename() + "BeamLaser.jpg"; }
}
