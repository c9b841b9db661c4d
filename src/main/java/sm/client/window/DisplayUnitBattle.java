/*
 * Battle display units expose their Position through this getter and setter pair.
 */
package sm.client.window;

import sm.Position;

public interface DisplayUnitBattle {

	Position getPosition();
	
	void setPosition(Position position);
	
}
