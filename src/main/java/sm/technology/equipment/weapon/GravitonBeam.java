/*
 * Defines the graviton beam as a WeaponTypeBeam with constant stats and a tech level of 50 from
 * the constructor. Its beam type comes from reference data, and its scale runs from 5 to 100.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.BeamType;
import sm.refdata.ReferenceData;

public class GravitonBeam extends WeaponTypeBeam {
	public GravitonBeam() {
		this.techLevel = 50;
	}

	public int getDetection() { return 800; }
	public int getDamageBase() { return 15; }
	public int getNumShots() { return 40; }
	public int getReloadTime() { return 80; }
	public int getRangeBase() { return 20000; }
	public int getId() { return 407; }
	public String getName() { return "Graviton Beam"; }
	public BeamType getBeamType() { return ReferenceData.findBeamType(3L); }

	public String getDescription() {
		String text = "A powerful stream of graviton particles that tear through space-time "
			+ "destroying all in it wake. Ignores standard shields.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public int getCostBase() { return 100; }
	public int getCost() { return 100; }
	public double getMassBase() {return 1.6; }

	public int getScaleMax() { return 100; }
	/**
	 * Raises the minimum scale to 5, where the beam laser and ion cannon allow 1.
	 */
	public int getScaleMin() { return 5; }
}
