/*
 * A player report on a unit, holding a colour type (BLUE by default), the unit it refers to, and
 * updated and unread flags. Each argument constructor passes the player and text to
 * MessageBase.initialise. The unit is either supplied directly or built as a DummyTargetWSS from a
 * unit id and unit type.
 */
package sm.player;

import sm.DummyTargetWSS;
import sm.MessageBase;
import sm.TargetableWithStarSystem;

/**
 * Represents a report on unit activity
 *
 */
public class PlayerReportInst extends MessageBase {

	private static final long serialVersionUID = 3896274563462729632L;

	// values for type
	public final static int BLUE = 1;
	public final static int GREEN = 2;
	public final static int YELLOW = 3;
	public final static int RED = 4;
	
	/**
	 * BLUE remains the type when a report is built with the no-argument or the three-argument
	 * constructor.
	 */
	private int type = BLUE;
	private TargetableWithStarSystem unit;
	private boolean updated = false;
	/**
	 * A report starts out unread and not updated.
	 */
	private boolean isNew = true;

	public PlayerReportInst() { }
	
	public PlayerReportInst(Player player, int type, int unitType, long unitId, String text) {
		this.initialise(player, text);
		this.type = type;
		this.unit = new DummyTargetWSS(unitId, unitType);
	}
	
	public PlayerReportInst(Player player, int type, TargetableWithStarSystem unit, String text) {
		this.initialise(player, text);
		this.type = type;
		this.unit = unit;
	}
	
	public PlayerReportInst(Player player, TargetableWithStarSystem unit, String text) {
		this.initialise(player, text);
		this.unit = unit;
	}
	
	/**
	 * Type of report: BLUE, GREEN, YELLOW or RED.
	 */
	public int getType() {
		return type;
	}
	public void setType(int t) {
		this.type = t;
	}	
	
	public TargetableWithStarSystem getUnit() {
		return unit;
	}
	public void setUnit(TargetableWithStarSystem unit) {
		this.unit = unit;
	}
	
	/**
	 * Returns true if this report has been updated.
	 */
	public boolean isUpdated() {
		return updated;
	}
	public void setUpdated(boolean b) {
		this.updated = b;
	}
	
	/**
	 * Returns true if this report has not been read.
	 */
	public boolean isNew() {
		return isNew;
	}
	public void setNew(boolean b) {
		this.isNew = b;
	}

	public boolean equals(Object o) {
		// Anything that is not a PlayerReportInst, including a PlayerReport with the same content,
		// is never equal, and otherwise MessageBase decides equality.
		if (!(o instanceof PlayerReportInst)) {
			return false;
		}
		else {
			return super.equals(o);
		}
	}
}
