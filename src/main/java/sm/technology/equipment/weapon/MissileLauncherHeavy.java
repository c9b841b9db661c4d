/*
 * Defines a heavy torpedo-firing projectile weapon as fixed stats, which the WeaponTypeProjectile
 * and WeaponType formulas scale by weapon size and tech level; its range modifier comes from
 * WeaponTypeProjectileWarhead.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class MissileLauncherHeavy extends WeaponTypeProjectileWarhead {
	public MissileLauncherHeavy(){
		projectileType = ProjectileType.TORPEDO;
	}
	@Override
	public double getInaccuracy() {
		return 1.8849555921538759;
	}
	@Override
	public int getDamageBase() {
		return 800;
	}
	@Override
	public int getDefencesDamage() {
		// Replaces the damage type's value, so calcDefencesDamage gives shieldDamage * 2 / 10; for
		// example, 50 becomes 10.
		return 2;
	}
	@Override
	public int getNumShots() {
		return 1;
	}
	@Override
	public int getReloadTime() {
		// With one shot, the charge cycle is 1 + 199 = 200 frames, so at size 1 and tech 0 the
		// rate of fire is 2500 * 1 / 200 = 12.
		return 199;
	}
	
	@Override
	public int getDetection() {
		return 500;
	}
	@Override
	public int getFuelBase() {
		return 100;
	}
	@Override
	public boolean isDetonatedWhenDestroyed() {
		return false;
	}
	@Override
	public int getCostBase() {
		return 200;
	}
	@Override
	public int getCost() {
		return 90;
	}
	@Override
	public double getMassBase() {
		return 1.5;
	}
	@Override
	public int getPreferredTargetSize() {
		return 400;
	}
	@Override
	public int getId() {
		return 363;
	}

	@Override
	public String getName() {
		return "Assault Missiles";
	}

	@Override
	public String getDescription(){
		String description = "Powerful missiles with a long range but not likely to hit fast ships.";
		description = DataManager.addLineToText(description, super.getDescription());
		return description;
	}
	@Override
	public String getImageFilename(){		
		return super.getImageFilename() + "missileAssault.jpeg";
	}
}
