package sm.player;

import sm.MessageBase;

/**
 * Represents a report on unit activity
 *
 */
public class PlayerReport extends MessageBase {

	private static final long serialVersionUID = -1499163307082044813L;

	// values for typeId
	public final static int OTHER = 0;
	public final static int PRODUCTION = 1;
	public final static int DOCKING = 2;
	public final static int BATTLE = 3;
	public final static int RULER = 4;
	public final static int NEW_COLONY = 5;
	public final static int COMMANDER = 6;
	public final static int SOLD_COLONY = 7;
	/**
	 * Not a typeId value; it is separate from the list above.
	 */
	public final static int notesId = -1;
	
	private int typeId = 0;
	private long unitId = 0;
	private boolean updated = false;
	private boolean isNew = true;

	public PlayerReport() { }

	public PlayerReport(Player player, String text) {
		super(player, text);
	}
	
	public PlayerReport(Player player, int typeId, long unitId, String text) {
		// Uses initialise rather than the two-argument super constructor, then sets type and unit.
		this.initialise(player, text);
		this.typeId = typeId;
		this.unitId = unitId;
	}

	/**
	 * Type of report: other, production, docking, battle, etc.
	 */
	public int getTypeId() {
		return typeId;
	}
	public void setTypeId(int id) {
		this.typeId = id;
	}
	
	public long getUnitId() {
		return unitId;
	}
	public void setUnitId(long id) {
		this.unitId = id;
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
	
	/**
	 * Reports of type OTHER are never duplicates; others are when type and unit match.
	 */
	public boolean isDuplicate(PlayerReport report) {
		// Only two non-OTHER reports with the same type and unit match. If either side is OTHER,
		// the type test or the OTHER test returns false.
		if (typeId == OTHER || report.typeId != typeId || report.unitId != unitId) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	 * Equality is delegated to MessageBase; typeId and unitId take no part in it.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof PlayerReport)) {
			return false;
		}
		else {
			return super.equals(o);
		}
	}
}
