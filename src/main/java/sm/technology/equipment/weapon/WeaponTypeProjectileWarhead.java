/*
 * Projectile weapons whose range modifier is NO_MODIFICATION instead of WeaponTypeProjectile's
 * square-root modification.
 */
package sm.technology.equipment.weapon;

import sm.refdata.RangeModifierType;

public abstract class WeaponTypeProjectileWarhead extends WeaponTypeProjectile {

	@Override
	public RangeModifierType getRangeModifierType() {
		return RangeModifierType.NO_MODIFICATION;
	}

 }
