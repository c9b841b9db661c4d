/*
 * Projectile weapons whose shots release a batch of secondary projectiles; each subclass supplies
 * their type, count and fuel.
 */
package sm.technology.equipment.weapon;

import sm.refdata.ProjectileType;

public abstract class PodWeapon extends WeaponTypeProjectile {
	public abstract ProjectileType getProjectileTypeReleased();
	public abstract int getQuantityReleased();
	public abstract int getProjectileFuel();
	public abstract boolean randomFuel();
}
