/*
 * Defines a spore-pod projectile weapon that fills in the released-projectile settings PodWeapon
 * requires: 15 spores, each with a fixed fuel of 20. The pod detonates when destroyed.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;
import sm.refdata.RangeModifierType;

public class SporeCannon extends PodWeapon {
	public SporeCannon() {
		projectileType = ProjectileType.SPORE_POD;
	}
	@Override
	public int getDetection() {
		return 50;
	}
	@Override
	public int getDamageBase() {
		return 20;
	}
	@Override
	public int getNumShots() {
		return 1;
	}
	@Override
	public int getReloadTime() {
		// The cycle is 1 shot + 99 frames = 100, which gives a base rate of fire of 2500 / 100 =
		// 25.
		return 99;
	}
	@Override
	public int getId() {
		return 309;
	}
	@Override
	public String getName() {
		return "Spore Cannon";
	}
	@Override
	public String getDescription(){
		String description = "Fires a pod that detonates when close to it's target releasing many acid spores.";
		description = DataManager.addLineToText(description, super.getDescription());
		return description;
	}

	@Override
	public ProjectileType getProjectileTypeReleased() {
		return ProjectileType.SPORE;
	}
	@Override
	public int getQuantityReleased() {
		return 15;
	}
	@Override
	public int getProjectileFuel() {
		return 20;
	}
	@Override
	public boolean randomFuel() {
		return false;
	}
	@Override
	public int getFuelBase() {
		return 30;
	}
	@Override
	public boolean isDetonatedWhenDestroyed() {
		return true;
	}
	@Override
	public int getCostBase() {
		return 100;
	}
	@Override
	public int getCost() {
		return 35;
	}
	/**
	 * At the base size, getMass yields 6 * 1.0 * 4 = 24.
	 */
	@Override
	public double getMassBase() {
		return 1.0;
	}
	/**
	 * Overrides WeaponTypeProjectile's default of true.
	 */
	@Override
	public boolean isTargetPersistent() {
		return false;
	}
	@Override
	public RangeModifierType getRangeModifierType() {
		return RangeModifierType.NO_MODIFICATION;
	}
}
