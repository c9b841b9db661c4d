/*
 * Defines the anti-matter torpedo as a WeaponTypeProjectile firing AM_TORPEDO projectiles, with
 * constant stats. It matches the guided variant's damage and reload time but has a larger fuel
 * base, detection value and mass. It keeps the superclass inaccuracy and advancements.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class EnergyCannonHigh extends WeaponTypeProjectile {
	public EnergyCannonHigh() {
		this.projectileType = ProjectileType.AM_TORPEDO;
	}

	public int getDamageBase() { return 200; }
	public int getFuelBase() { return 30; }
	public int getNumShots() { return 1; }
	public int getReloadTime() { return 24; }
	public int getDetection() { return 1200; }
	public int getId() { return 321; }
	public String getName() { return "AM Torpedoes"; }

	public String getDescription() {
		String text = "Fires a small quantity of anti-matter at a target. Has a long range and inflicts massive damage.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	/**
	 * True here, as in EnergyCannonGuided, while the unguided AM cannon returns false.
	 */
	public boolean isDetonatedWhenDestroyed() { return true; }
	public int getCostBase() { return 240; }
	public int getCost() { return 120; }
	public double getMassBase() { return 1.6; }
	public String getImageFilename() { return super.getImageFilename() + "AMTorpedo.jpg"; }
}
