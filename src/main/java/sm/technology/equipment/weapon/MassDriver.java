/*
 * Defines the mass driver as a WeaponTypeProjectile firing PACKET projectiles, with tech level 50
 * set in the constructor alongside the projectile type. Its other stats are constants. The
 * description builds on the superclass text, while the image name and inaccuracy are inherited.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class MassDriver extends WeaponTypeProjectile {
	public MassDriver() {
		this.projectileType = ProjectileType.PACKET;
		this.techLevel = 50;
	}

	public String getDescription() {
		String text = "A powerful magnetic chamber accelerates a packet to ultra high velocities then "
			+  "launches it for devastating effect. A low rate of fire and a very long range.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public int getDetection() { return 2000; }
	public int getDamageBase() { return 200; }
	public int getNumShots() { return 1; }
	/**
	 * At 99, the reload time is the longest of the non-missile weapons here.
	 */
	public int getReloadTime() { return 99; }
	public int getId() { return 311; }
	public String getName() { return "Mass Driver"; }
	public int getFuelBase() { return 6; }
	public boolean isDetonatedWhenDestroyed() { return false; }
	public int getCostBase() { return 250; }
	public int getCost() { return 50; }
	public double getMassBase() { return 2.0; }
}
