/*
 * Describes the assault cannon as fixed stats layered on WeaponTypeProjectileWarhead. The
 * constructor sets the inherited projectile type to SHELL, and most getters return constants. The
 * description and image name extend what the superclass returns.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.refdata.ProjectileType;

public class AssaultCannon extends WeaponTypeProjectileWarhead {
	public AssaultCannon() {
		this.projectileType = ProjectileType.SHELL;
	}

	/**
	 * Combines the cannon's own sentence with the superclass description through
	 * DataManager.addLineToText.
	 */
	public String getDescription() {
		String text = "The assault cannon fires explosive armour piercing shells, most effective against slower targets.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	public int getDetection() { return 250; }
	public int getDamageBase() { return 100; }
	public int getFuelBase() { return 16; }
	public int getNumShots() { return 1; }
	public int getReloadTime() { return 9; }
	public int getId() { return 306; }
	public String getName() { return "Assault Cannon"; }
	public boolean isDetonatedWhenDestroyed() { return false; }
	public int getCost() { return 50; }
	public int getCostBase() { return 150; }
	public double getMassBase() { return 1.0; }
	public String getImageFilename() { return super.getImageFilename() + "AssaultCannon.jpg"; }
}
