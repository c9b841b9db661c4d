/*
 * Records a beam fired along a line as a battle event that counts as a shot. Only the beam type id
 * is stored, and the type is looked up in reference data each time it is needed. The beam's point
 * is the start of its line at any time.
 */
package sm.battle;

import java.io.Serializable;

import sm.Line;
import sm.Mapable;
import sm.Point;
import sm.beamType.BeamType;
import sm.refdata.ReferenceData;

/**
 * A beam shot along a line.
 */
public class Beam implements Serializable, Mapable, BattleEvent {

	private static final long serialVersionUID = 5910576361511385352L;

	private long typeId;
	private short hitType;
	private Line line;
	
	public Line getLine() {
		return line;
	}

	public void setLine(Line l) {
		line = l;
	}
	
	/** Returns the beam type associated with this beam. */
	public BeamType getBeamType() {
		// This lookup runs on every call, and getName and getDisplayName both go through it, so
		// both names come from the type found for the stored id.
		return ReferenceData.findBeamType(typeId);
	}

	public long getBeamTypeId() {
		return typeId;
	}

	public void setBeamTypeId(long id) {
		typeId = id;
	}

	public short getHitType() {
		return hitType;
	}

	public void setHitType(short hitType) {
		this.hitType = hitType;
	}

	@Override
	public String getDisplayName() {
		return getBeamType().getName();
	}

	@Override
	public String getName() {
		return getBeamType().getName();
	}

	@Override
	public void setName(String name) {
	}
	
	@Override
	public Point getPoint() {
		return line.getStart();
	}
	
	@Override
	public Point getPoint(int time) {
		return line.getStart();
	}
	
	@Override
	public BattleEvent generateViewEvent() {
		return this;
	}
	
	@Override
	public boolean isShot() {
		return true;
	}
}
