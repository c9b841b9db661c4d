/*
 * Lets a nameable object hold a reference to a matching counterpart unit.
 */
package sm.battle;

import sm.Nameable;

public interface MatchedUnit extends Nameable {
	MatchedUnit getMatchedUnit();
	void setMatchedUnit(MatchedUnit unit);
}
