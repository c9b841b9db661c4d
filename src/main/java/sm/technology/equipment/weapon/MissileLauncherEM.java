/*
 * Defines the EM missile launcher as a WeaponTypeProjectileWarhead firing MISSILE_EM projectiles,
 * with tech level 20 set in the constructor. It matches the seeker missile's detection, fuel,
 * reload, cost and mass but has higher base damage. It defines none of the advancement, spread,
 * defences-damage or non-targeting-frame getters that MissileLauncher has.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class MissileLauncherEM extends WeaponTypeProjectileWarhead {
	public MissileLauncherEM() {
		this.projectileType = ProjectileType.MISSILE_EM;
		this.techLevel = 20;
	}

	public int getDetection() { return 4000; }
	public int getDamageBase() { return 175; }
	public int getFuelBase() { return 80; }
	public int getNumShots() { return 1; }
	public int getReloadTime() { return 399; }
	public int getId() { return 366; }
	public String getName() { return "EM Missiles"; }

	public String getDescription() {
		String text = "Light EM missiles create an electromagnetic pulse when they detonate, doing little structural damage "
			+ "but disrupting target systems that can disable a ship. A lot are needed to stop larger ships.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}

	public boolean isDetonatedWhenDestroyed() { return false; }
	public int getCostBase() { return 200; }
	public int getCost() { return 75; }
	public double getMassBase() { return 1.0; }
	public String getImageFilename() { return super.getImageFilename() + "missileEM.jpeg"; }
}
