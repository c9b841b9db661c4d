/*
 * Defines the seeker missile launcher as a WeaponTypeProjectileWarhead firing MISSILE projectiles,
 * with constant stats. It also holds several static tables, each exposed through its getter: an
 * advancement list, a tech-advancement list, a spread and a count of non-targeting frames.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class MissileLauncher extends WeaponTypeProjectileWarhead {
	public MissileLauncher() {
		this.projectileType = ProjectileType.MISSILE;
	}

	/**
	 * Exposed only through getSpread; being static final, one value is shared by every launcher.
	 */
	private final static double spread = 0.15707963267948966;
	private final static int[] advancements = { 5, 2, 4, 5, 4 };
	public int[] getAdvancements() { return advancements; }

	/**
	 * Like advancements, this array is shared by every instance and returned by reference, so a
	 * write through it affects all launchers.
	 */
	private final static int[] techAdvancements = { 1, 6 };
	public int[] getTechAdvancements() { return techAdvancements; }

	public int getDetection() { return 4000; }
	public int getDamageBase() { return 100; }
	public int getDefencesDamage() { return 5; }
	public double getSpread() { return spread; }
	public int getFuelBase() { return 80; }
	public int getNumShots() { return 1; }
	public int getReloadTime() { return 399; }
	public int getId() { return 360; }
	public String getName() { return "Seeker Missiles"; }

	public String getDescription() {
		String text = "Light missiles, effective against all targets.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public boolean isDetonatedWhenDestroyed() { return false; }
	public int getCostBase() { return 200; }
	public int getCost() { return 75; }
	public double getMassBase() { return 1.0; }

	private final static int nonTargetingFrames = 10;
	public int getNonTargetingFrames() { return nonTargetingFrames; }
	public String getImageFilename() { return super.getImageFilename() + "missileGuided.jpeg"; }
}
