/*
 * Base for area-effect weapons: subclasses supply a base range and a ConeType. From these it
 * derives range and damage type, and it also sets a fixed inaccuracy of half pi and an intercept
 * aimed straight at the target.
 */
package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.Position;
import sm.beamType.ConeType;
import sm.refdata.DamageType;
import sm.refdata.RangeModifierType;

public abstract class ConeWeapon extends WeaponType {

	protected abstract int getRangeBase();
	public abstract ConeType getConeType();

	/**
	 * Runs the base range, caliber and tech level through the inherited getAdvancement, then hands
	 * the result to DataManager.sigFig with 2.
	 */
	public long getRange(int weaponType, int mCaliber, int mTechLevel) {
		return DataManager.sigFig(getAdvancement(getRangeBase(), mCaliber, mTechLevel, RangeAdvancementTypes, 0), 2);
	}

	private final static int[] advancements = { 1, 2, 3, 1, 3 };
	public int[] getAdvancements() { return advancements; }
	/**
	 * Needs getConeType to return non-null, or this throws NullPointerException.
	 */
	public DamageType getDamageType() { return getConeType().getDamageType(); }
	public double getInaccuracy() { return Math.PI * 0.5; }
	public String getTreeNode() { return "Beam Weapon"; }
	public RangeModifierType getRangeModifierType() { return RangeModifierType.SQUARE_ROOT_MODIFICATION; }

	/**
	 * No lead is computed: the result is the target's current point with ETA 0, velocity 10000000
	 * and the ship-to-target bearing, so target motion is ignored.
	 */
	public Position calcIntercept(Position shipPoint, Position targetPoint) {
		Position result = new Position();
		result.setPoint(targetPoint);
		result.setETA(0);
		result.setVelocity(10000000);
		result.setBearing(shipPoint.getBearing(targetPoint));
		return result;
	}
}
