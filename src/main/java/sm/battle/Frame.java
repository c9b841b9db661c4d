package sm.battle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a single point in time for all the battle objects.
 * e.g. the start point.
 */
public class Frame implements Serializable {

	private static final long serialVersionUID = -4666207583775353368L;

	/** The time of this frame. */
	protected int time;
	private List<UnitFrame> unitFrames = new ArrayList<UnitFrame>();
	private List<BattleEvent> events = new ArrayList<BattleEvent>();

	/** Optional reference to the parent battle. */
	private BaseBattle battle;

	public Frame(int t) {
		time = t;
	}
	
	public int getTime() {
		return time;
	}
	
	public void setTime(int t) {
		time = t;
	}
	
	public List<UnitFrame> getUnitFrames() {
		return unitFrames;
	}
	
	public void addUnitFrame(UnitFrame unitFrame) {
		unitFrames.add(unitFrame);
	}
	
	public List<BattleEvent> getEvents() {
		return events;
	}
	
	public void addEvent(BattleEvent event) {
		// Events already present by equals are skipped, and the contains check scans the whole
		// list on each add.
		if (!events.contains(event))
			events.add(event);
	}

	/**
	 * Returns true if the frame has events or contains a missile.
	 */
	public boolean hasActivity() {

		if (!getEvents().isEmpty())
			return true;
		
		for (UnitFrame unitFrame : getUnitFrames()) {
			// A missile counts as activity even when the frame has no events.
			if (unitFrame.getUnit() instanceof ViewMissile)
				return true;
		}
		return false;
	}
	
	/**
	 * Frames are equal when their times match, whatever their units or events; hashCode returns
	 * the time to stay consistent.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Frame) {
			if (((Frame) o).time == time)
				return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return time;
	}
	
	public UnitFrame findUnitFrameByUnit(BattleUnitView unit) {
		for (UnitFrame unitFrame : getUnitFrames()) {
			// Every unit frame must have a unit; returns null when none matches.
			if (unitFrame.getUnit().equals(unit))
				return unitFrame;
		}
		return null;
	}
	
	public BaseBattle getBattle() {
		return battle;
	}
	
	public void setBattle(BaseBattle battle) {
		this.battle = battle;
	}
	
	/**
	 * The view copy keeps only the time. Unit frames and events start empty and the battle link is
	 * null.
	 */
	public Frame generateView() {
		return new Frame(time);
	}
}
