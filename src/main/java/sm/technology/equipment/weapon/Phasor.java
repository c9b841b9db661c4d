/*
 * Defines a long-range beam weapon with techLevel 50: WeaponTypeBeam scales its range base, and
 * WeaponType scales its damage and fire cycle.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.beamType.BeamType;
import sm.refdata.ReferenceData;

public class Phasor extends WeaponTypeBeam {
	public Phasor(){
		techLevel = 50;
	}
	@Override
	public int getDetection(){
		return 1000;
	}
	@Override
	public int getDamageBase() {
		return 24;
	}
	@Override
	public int getNumShots() {
		// Forty shots plus a 40-frame reload give an 80-frame cycle, so at size 1 and tech 0 the
		// rate of fire is 2500 * 40 / 80 = 1250.
		return 40;
	}
	@Override
	public int getReloadTime() {
		return 40;
	}
	@Override
	public int getRangeBase() {
		return 18000;
	}
	@Override
	public int getId() {
		return 410;
	}
	@Override
	public String getName() {
		return "Phasor";
	}

	@Override
	public BeamType getBeamType() {
		return ReferenceData.findBeamType(5L);
	}
	@Override
	public String getDescription(){
		String description = "Phased energy has a long range and is very effective against shields.";
		description = DataManager.addLineToText(description, super.getDescription());
		return description;
	}
	@Override
	public int getCostBase() {
		return 140;
	}

	@Override
	public int getCost() {
		return 120;
	}

	@Override
	public double getMassBase() {
		// At the base size, getMass yields (int)(6 * 0.8 * 4) = 19.
		return 0.8;
	}

	public int getScaleMax() {
		return 100;
	}

	public int getScaleMin() {
		return 1;
	}

}
