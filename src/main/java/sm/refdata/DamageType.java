package sm.refdata;

public enum DamageType {
	/**
	 * Arguments are defence, shield, drift, disable; 101 (BYPASS) in either of the first two skips
	 * that layer, so STRUCTURAL passes both.
	 */
	NONE(10, 10, false, 10), ACID(10, 2, false, 10), KINETIC(10, 5, true, 10), THERMAL(
			10, 10, false, 10), EXPLOSIVE(101, 10, true, 10), IMPACT(101, 10,
			true, 10), ELECTRICAL(101, 20, false, 40), STRUCTURAL(101, 101,
			true, 5);

	private String name = name().substring(0, 1)
			+ name().substring(1).toLowerCase();
	public static final int BYPASS = 101;

	private boolean driftDamage;
	// How much the defences are damaged compared to the attack strength,
	// whole numbers.
	private int defencesDamage;
	// How much the defences will undermine a shield compared to the attack
	// strength,
	// whole numbers.
	private int shieldDamage;
	private int disableDamage;

	private DamageType(int defenceDamage, int shieldDamage,
			boolean driftDamage, int disableDamage) {
		this.defencesDamage = defenceDamage;
		this.shieldDamage = shieldDamage;
		this.driftDamage = driftDamage;
		this.disableDamage = disableDamage;
	}

	public String getName() {
		return name;
	}

	public int getDefencesDamage() {
		return defencesDamage;
	}

	public int getShieldDamage() {
		return shieldDamage;
	}

	public boolean causeDriftDamage() {
		return driftDamage;
	}

	/**
	 * disableDamage is in tenths: ELECTRICAL (40) turns 25 into 100, STRUCTURAL (5) turns 3 into 1
	 * after integer division.
	 */
	public int calcDisableDamage(int damage) {
		return damage * disableDamage / 10;
	}

	public boolean bypassDefences() {
		if (defencesDamage == BYPASS)
			return true;
		return false;
	}

	public boolean bypassShield() {
		if (shieldDamage == BYPASS)
			return true;
		return false;
	}
}
