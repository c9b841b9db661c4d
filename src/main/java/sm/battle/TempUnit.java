/*
 * Pairs a unit of any type with an untyped list of its unit frames, and skips frames that are
 * already present.
 */
package sm.battle;

import java.util.ArrayList;

/**
 * Holds a unit together with its collected frames.
 */
public class TempUnit {

	private Object unit;
	private ArrayList frames = new ArrayList();

	public TempUnit(Object unit) {
		this.unit = unit;
	}
	
	public Object getUnit() {
		return unit;
	}
	
	public void setUnit(Object unit) {
		this.unit = unit;
	}
	
	public ArrayList getFrames() {
		return frames;
	}
	
	public void addFrame(UnitFrame unitFrame) {
		// Duplicates are found with UnitFrame.equals, which means the same unit in a frame of the
		// same time.
		if (!frames.contains(unitFrame))
			frames.add(unitFrame);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof TempUnit) {
			// Two wrappers are equal when their units are equal, whatever frames they hold.
			if (unit.equals(((TempUnit) o).unit))
				return true;
		}
		return false;
	}
}
