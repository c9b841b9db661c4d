/*
 * Defines the autocannon as a WeaponTypeProjectile firing BULLET projectiles. Every stat is a
 * constant, and the description and image name are built on the superclass values. It also
 * overrides the advancement list, the inaccuracy and the warm-up time.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class AutoCannon extends WeaponTypeProjectile {
	public AutoCannon() {
		this.projectileType = ProjectileType.BULLET;
	}

	public String getDescription() {
		String text = "A rapid fire ballistic weapon effective against all lightly armoured opponents. Easily deflected by shields.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	/**
	 * Shared by every instance and handed out by reference from getAdvancements, so a write
	 * through the returned array changes it for all autocannons.
	 */
	private final static int[] advancements = { 1, 2, 1 };
	public int[] getAdvancements() { return advancements; }
	public double getInaccuracy() { return 0.9424777960769379; }
	public int getCost() { return 50; }
	public int getCostBase() { return 90; }
	public double getMassBase() { return 0.5; }	
	public int getDetection() { return 500; }
	public int getDamageBase() { return 8; }
	public int getFuelBase() { return 10; }
	public int getNumShots() { return 1; }
	public int getReloadTime() { return 0; }
	public int getWarmUpTime() { return 0; }
	public int getId() { return 301; }
	public String getName() { return "AutoCannon"; }
	public boolean isDetonatedWhenDestroyed() { return false; }
	public String getImageFilename() { return super.getImageFilename() + "AutoCannon.jpg"; }
}
