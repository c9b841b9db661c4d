/*
 * Names three ways a range may be modified, with no attached values.
 */
package sm.refdata;

public enum RangeModifierType {
	NO_MODIFICATION, SQUARE_ROOT_MODIFICATION, LINEAR_MODIFICATION
}
