/*
 * Battle message tied to a ship view, placed on the map at that ship's position. The two-argument
 * constructor leaves the ship null until setViewShip is called, and both getPoint and
 * generateViewEvent dereference it; generateViewEvent also replaces the held ship with its matched
 * unit.
 */
package sm.battle;

import sm.Mapable;
import sm.Point;

public class ViewShipMessage extends ViewMessage implements Mapable {

	private static final long serialVersionUID = 294518434751106371L;
	private BattleUnitView ship;

	public ViewShipMessage(long id, BattleUnitView s, String n) {
		super(id, n);
		ship = s;
	}

	public ViewShipMessage(long id, String n) {
		super(id, n);
	}

	public BattleUnitView getViewShip() {
		return ship;
	}

	public void setViewShip(BattleUnitView s) {
		ship = s;
	}

	public BattleEvent generateViewEvent() {
		ship = (BattleUnitView) ship.getMatchedUnit();
		return this;
	}

	public Point getPoint() {
		return ship.getPosition();
	}

	public Point getPoint(int time) {

		return ship.getPosition(time);

	}

}
