/*
 * Base for fleet members placed on a battle map, whose live position is derived from a saved start
 * position. getPosition rebuilds the transient position from startPosition on first use, including
 * after deserialization, and every point and bearing query reads through it. Dragging with
 * newScreenPosition moves the live position by the raw screen offset and the start position by
 * that offset rotated into the fleet's frame. Owner lookups go through the fleet, so a fleet must
 * be set before getPlayer, setPlayer or isDragable.
 */
package sm.fleet;

import sm.Dragable;
import sm.Point;
import sm.Position;
import sm.ShipInterface;
import sm.Unit;
import sm.player.Player;

public abstract class FleetObject extends Unit implements Dragable, ShipInterface {
	private static final long serialVersionUID = -8220741355561616907L;

	protected Fleet fleet;
	protected Position startPosition = new Position(0, 0);
	/**
	 * Transient, so it is null after deserialization until getPosition rebuilds it.
	 */
	protected transient Position position;
	protected boolean userPosition = false;

	public FleetObject() {
		super();
	}
	public FleetObject(Position startPosition) {
		super();
		this.startPosition = startPosition;
	}

	public Fleet getFleet() {
		return fleet;
	}
	public void setFleet(Fleet fleet) {
		this.fleet = fleet;
	}

	public void setStartPosition(Position p) {
		startPosition = p;
	}

	public Position getStartPosition() {
		return startPosition;
	}

	public Position getPosition() {
		if (position == null) {
			position = new Position(startPosition);
		}
		return position;
	}

	@Override
	public Point getPoint() {
		return getPosition();
	}

	@Override
	public Point getPoint(int i) {
		return getPosition();
	}

	@Override
	public double getBearing() {
		return getPosition().getBearing();
	}

	@Override
	public Player getPlayer() {
		return fleet.getPlayer();
	}
	@Override
	public void setPlayer(Player player) {
		fleet.setPlayer(player);
	}

	@Override
	public void newScreenPosition(long difX, long difY) {
		// Goes through getPosition so that position is non-null before the direct field use on the
		// next line.
		getPosition().incX(difX);
		position.incY(difY);
		double cosb = Math.cos(position.getBearing());
		double sinb = Math.sin(position.getBearing());

		// rotate the screen offset into the fleet's frame
		long rotX = (long) (difX*cosb + difY*sinb);
		// Example with bearing π/2 (cos 0, sin 1): a drag of (10, 0) gives rotX 0 and difY −10,
		// and the long casts truncate toward zero.
		difY = (long) (difY*cosb + difX*-(sinb));
		difX = rotX;
		startPosition.incX(difX);
		startPosition.incY(difY);

	}

	@Override
	public boolean isDragable(Player player){
		// True only for the main player, and only when that player equals the fleet's owner.
		if (player.isMainPlayer() && getFleet().getPlayer().equals(player)) {
			return true;
		}
		return false;
	}

}
