/*
 * Colony icon that is forced off screen below hideDockedFleetRatio. It is raised by half of both
 * its own height and the other unit's height, plus the inset.
 */
package sm.client.window;

import sm.Colony;

public class ColonyImageUnit extends ColonyImageUnitAbs implements GraphicsMatchable {
			
	public ColonyImageUnit(Colony unit) { 
		super(unit);		
		}
	
	@Override
	public void setOnScreen(boolean b) {
		super.setOnScreen(ratio < hideDockedFleetRatio ? false : b);
	}
	
	@Override
	public void setTopAdjust(DisplayUnitInterface gu) {
		topAdjust = -gu.getVisualHeight() / 2 - getVisualHeight() / 2 - topAdjustInset;
	}
	
}
