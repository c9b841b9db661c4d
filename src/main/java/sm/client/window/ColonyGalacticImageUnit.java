/*
 * Colony icon for the galaxy map. It sits at its star system's point for the given time and takes
 * half the star's minimum size.
 */
package sm.client.window;

import sm.Colony;
import sm.Point;

public class ColonyGalacticImageUnit extends ColonyImageUnitAbs implements GraphicsMatchable { 
		
	public ColonyGalacticImageUnit(Colony unit) { 
		super(unit);	
		}
	
	@Override
	public void setSize(double ratio) {		
		this.ratio = ratio;
		// The stored ratio plays no part in the size here.
		setHeight(getUnit().getLocation().getStarSystem().getStar().getSizeMin() / 2);
		setWidth(getUnit().getLocation().getStarSystem().getStar().getSizeMin() / 2);
	} 
	
	@Override
	public Point getPoint(int time) {
		return getUnit().getLocation().getStarSystem().getPoint(time);
		}

	@Override
	public void setTopAdjust(DisplayUnitInterface gu) {
		topAdjust = -gu.getVisualHeight() / 10 - getVisualHeight() / 10 - topAdjustInset;
	}

}
