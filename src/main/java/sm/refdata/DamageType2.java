/*
 * Lists the damage kinds by name only, with no values or behaviour.
 */
package sm.refdata;

public enum DamageType2 {
	NONE, KINETIC, THERMAL, ELECTRICAL, IMPACT, EXPLOSIVE, STRUCTURAL, ACID;
}
