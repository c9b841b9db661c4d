/*
 * Holds one unit's position within a single frame and gets its time from that frame. Subclasses
 * override isLinearTo and createLinearCopy, and call linearise to build shifted copies that keep
 * the same unit. Equality and hash code combine the unit with the frame, and frames compare by
 * time alone.
 */
package sm.battle;

import java.io.Serializable;

import sm.Position;
import sm.PositionArc;

/**
 * Used to describe the battle state of a unit in a single frame.
 */
public class UnitFrame implements Serializable {

	private static final long serialVersionUID = -445095696595852216L;
	
	protected BattleUnitView unit;
	protected Position position;
	protected Frame frame;

	public UnitFrame() {
		this.position = new Position();
	}
	
	/**
	 * An arc-capable position is used only when asked for; the no-argument constructor always uses
	 * a plain one.
	 */
	public UnitFrame(boolean withArc) {
		if (withArc)
			position = new PositionArc();
		else
			position = new Position();
	}
	
	public Position getPosition() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	public BattleUnitView getUnit() {
		return unit;
	}

	public void setUnit(BattleUnitView unit) {
		this.unit = unit;
	}

	/**
	 * This fails if no frame has been attached.
	 */
	public int getTime() {
		return getFrame().getTime();
	}
	
	public Frame getFrame() {
		return frame;
	}
	
	public void setFrame(Frame frame) {
		this.frame = frame;
	}
	
	/** Returns true if the unit frame movement matches the passed unit frame. */
	public boolean isLinearTo(UnitFrame unitFrame) {
		return position.isVectorEqual(unitFrame.position);
	}
	
	/** Copies this unit frame, offset by the given amounts. */
	public UnitFrame createLinearCopy(long dx, long dy) {
		UnitFrame unitFrame = new UnitFrame();
		linearise(unitFrame, dx, dy);
		return unitFrame;
	}
	
	protected void linearise(UnitFrame unitFrame, long dx, long dy) {
		// The copy takes the unit but not the frame, so calling getTime on it fails until a frame
		// is set.
		unitFrame.unit = unit;
		unitFrame.position = position.getNewPosition(0);
		unitFrame.position.incX(dx);
		unitFrame.position.incY(dy);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof UnitFrame) {
			// The other frame must be set and its unit non-null, and then equal units at equal
			// frame times count as equal.
			if (((UnitFrame) o).frame != null &&  ((UnitFrame) o).frame.equals(frame) &&
					((UnitFrame) o).unit.equals(unit))
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int hc = 0;
		if (unit != null)
			hc = hc + unit.hashCode() * 100000;
		if (frame != null)
			hc += frame.hashCode();
		return hc;
	}
}
