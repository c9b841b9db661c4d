/*
 * Defines a single-shot plasma-bolt projectile weapon with techLevel 30, whose fixed stats feed
 * the projectile range formula and the WeaponType fire-rate formula.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class PlasmaCanon extends WeaponTypeProjectile {

	public PlasmaCanon(){
		projectileType = ProjectileType.PLASMA_BOLT;
		techLevel = 30;
	}
	@Override
	public int getCostBase() {
		return 180;
	}
	@Override
	public int getCost() {
		return 180;
	}
	@Override
	public double getMassBase() {
		return 0.8;
	}
	@Override
	public int getDetection() {
		return 1500;
	}
	@Override
	public int getDamageBase() {
		return 90;
	}
	@Override
	public int getNumShots() {
		return 1;
	}
	@Override
	public int getReloadTime() {
		// One shot plus 4 frames gives a 5-frame cycle, so at size 1 and tech 0 the rate of fire
		// is 2500 * 1 / 5 = 500.
		return 4;
	}
	@Override
	public int getId() {
		return 325;
	}
	@Override
	public String getName() {
		return "Plasma Cannon";
	}
	
	@Override
	public String getDescription(){
		String description = "Fires super-heated plasma that disintegrates armour.";
		description = DataManager.addLineToText(description, super.getDescription());
		return description;
	}
	@Override
	public int getFuelBase() {
		// getFuel scales this value by the Range and Heavy advancements.
		return 20;
	}
	@Override
	public boolean isDetonatedWhenDestroyed() {
		return false;
	}
}
