/*
 * Defines the guided anti-matter weapon as a WeaponTypeProjectile firing AM_MISSILE projectiles.
 * Besides its constant stats it sets its own advancement list, its inaccuracy and a non-persistent
 * target flag. It does not override the image name, so the superclass value stands.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class EnergyCannonGuided extends WeaponTypeProjectile {
	public EnergyCannonGuided() {
		this.projectileType = ProjectileType.AM_MISSILE;
	}

	/**
	 * A shared static array returned by reference from getAdvancements, so a write through it
	 * affects every instance.
	 */
	private final static int[] advancements = { 5, 2, 5, 1 };
	public int[] getAdvancements() { return advancements; }
	public int getDetection() { return 800; }
	public int getDamageBase() { return 200; }
	public int getFuelBase() { return 20; }
	public int getNumShots() { return 1; }
	public int getReloadTime() { return 24; }
	public int getId() { return 322; }
	public String getName() { return "AM Missiles"; }

	public String getDescription() {
		String text = "Fires tiny quantities of anti-matter that are guided to the target. Is affected by ECM.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public boolean isDetonatedWhenDestroyed() { return true; }
	public int getCostBase() { return 160; }
	public int getCost() { return 160; }
	public double getMassBase() { return 0.8; }
	public boolean isTargetPersistent() { return false; }
	public double getInaccuracy() { return 0.6283185307179586; }
}
