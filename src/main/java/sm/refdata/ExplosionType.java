/*
 * Pairs each explosion kind with the DamageType it deals and an integer radius multiplier; several
 * kinds share NONE damage.
 */
package sm.refdata;

public enum ExplosionType {
	ANTI_MATTER(DamageType.THERMAL, 1), ANTI_MATTER_BURST(DamageType.THERMAL, 4), DEBRIS(
			DamageType.NONE, 3), ICE(DamageType.NONE, 3), CHAFF(DamageType.NONE, 3), ELECTROMAGNETIC(
			DamageType.ELECTRICAL, 4), EXPLOSIVE(DamageType.EXPLOSIVE, 2), FRAGMENTATION(
			DamageType.KINETIC, 8), HULL(DamageType.NONE, 2), IMPACT(
			DamageType.IMPACT, 4), NUCLEAR(DamageType.EXPLOSIVE, 2);

	private DamageType damageType;
	/**
	 * Stored as given, from 1 for ANTI_MATTER up to 8 for FRAGMENTATION.
	 */
	private int radiusMultiplier;

	ExplosionType(DamageType dt, int rm) {
		damageType = dt;
		radiusMultiplier = rm;
	}

	public DamageType getDamageType() {
		return damageType;
	}

	public int getRadiusMultiplier() {
		return radiusMultiplier;
	}
}
