/*
 * Defines the AM cannon as a WeaponTypeProjectile firing AM_BOLT projectiles, with constant stats
 * and a description and image name built on the superclass values. Inaccuracy and advancements are
 * left to the superclass.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class EnergyCannon extends WeaponTypeProjectile {
	public EnergyCannon() {
		this.projectileType = ProjectileType.AM_BOLT;
	}

	public int getDetection() { return 600; }
	public int getDamageBase() { return 22; }
	public int getFuelBase() { return 10; }
	public int getNumShots() { return 1; }
	public int getReloadTime() { return 1; }
	public int getId() { return 320; }
	public String getName() { return "AM Cannon"; }

	public String getDescription() {
		String text = "Fires miniscule quantities of anti-matter. Is effective against all targets.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	/**
	 * False here, while the guided and torpedo anti-matter variants return true.
	 */
	public boolean isDetonatedWhenDestroyed() { return false; }
	public int getCostBase() { return 200; }
	public int getCost() { return 200; }
	public double getMassBase() { return 0.4; }
	public String getImageFilename() { return super.getImageFilename() + "AMCannonLight.jpg"; }
}
