/*
 * Static obstacle placed in a fleet, whose shape and size come from a reference-data obstacle
 * looked up by typeId on every call. Its combat stats are fixed: no shield, capture or disabled
 * value, structure 100, never destroyed or flagship, and no hull. Identity is the pair of id and
 * owning fleet, so the fleet must be set before hashing or comparing.
 */
package sm.fleet;

import java.util.ArrayList;

import sm.LineDrawPoint2D;
import sm.Position;
import sm.asteroidType.BattleObstacle;
import sm.refdata.ReferenceData;
import sm.technology.hull.Hull;

public class FleetObstacle extends FleetObject {
	private static final long serialVersionUID = 1339423441927664696L;

	private int typeId;


	/**
	 * Carries over id, name, fleet and type; the start position keeps the (0, 0) field default.
	 */
	public FleetObstacle(FleetObstacle fo) {
		setId(fo.getId());
		setName(fo.getName());
		this.fleet = fo.fleet;
		typeId = fo.typeId;
	}
	
	public FleetObstacle(long id, int typeId) {
		setId(id);
		this.typeId = typeId;
	}
	/**
	 * Writes into the start position created by the field initializer, so each instance has its
	 * own coordinates.
	 */
	public FleetObstacle(int typeId, long x, long y) {
		this.typeId = typeId;
		getStartPosition().setX(x);
		getStartPosition().setY(y);
	}
	
	public FleetObstacle(int id, int typeId, long x, long y) {
		this(typeId, x, y);
		setId(id);
	}
	public FleetObstacle(int typeId, Position startPosition) {
		super(startPosition);
		this.typeId = typeId;
	}

	/**
	 * Looked up fresh on each call, so changing typeId changes shape and size straight away.
	 */
	public BattleObstacle getBattleObstacle() {
		return ReferenceData.findBattleObstacle(typeId);
	}

	public int getTypeId() {
		return typeId;
	}
	public void setTypeId(int id) {
		typeId = id;
	}

	@Override
	public ArrayList<LineDrawPoint2D> getLineDrawPoints() {
		return getBattleObstacle().getLineDrawPoints();
	}
	@Override
	public int getSize() {
		return getBattleObstacle().getSize();
	}

	@Override
	public int getSizeMin() {
		return getBattleObstacle().getSizeMin();
	}


	public long getCommRange() {
		return 0;
	}
	@Override
	public int getShield() {
		return 0;
	}

	@Override
	public int getCurrentStructure() {
		return 100;
	}

	@Override
	public int getCapture() {
		return 0;
	}

	@Override
	public int getDisabled() {
		return 0;
	}

	@Override
	public boolean isDestroyed() {
		return false;
	}

	@Override
	public boolean isFlagship() {
		return false;
	}

	@Override
	public Hull getHull() {
		return null;
	}

	/**
	 * Throws when no fleet is set, since the fleet's hash is taken directly.
	 */
	@Override
	public int hashCode(){
		return getFleet().hashCode() ^ super.hashCode();
	}
	@Override
	public boolean equals(Object object){
		if (object == this) {
			return true;
		}
		if (! (object instanceof FleetObstacle)) {
			return false;
		}

		// Two obstacles with the same id in different fleets are unequal; name and type are not
		// compared.
		if (((FleetObstacle)object).getId() == getId()
		&& ((FleetObstacle)object).getFleet().equals(getFleet())) {
			return true;
		}
		return false;
	}
}
