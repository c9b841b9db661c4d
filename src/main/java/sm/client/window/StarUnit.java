/*
 * Shows a single star using the animation for its class. Its size range of 270 to 1200 and
 * multiplier of 10 begin where StarSystemUnit's range ends. It keeps a GraphicsMatchable flag that
 * starts true.
 */
package sm.client.window;

import sm.location.Star;

public class StarUnit extends StarUnitAbs implements GraphicsMatchable {
    public StarUnit(Star star) {
        super(star, star.getClass());
    }
    
    @Override
	public Star getUnit() {
		return (Star) super.getUnit();
	}
    
	//for GraphicsMatchable
	private boolean unitMatched = true;
	@Override
	public boolean getUnitMatched() {
		return unitMatched;
	}
	@Override
	public void setUnitMatched(boolean matched) {
		unitMatched = matched;
	}

	@Override
	protected int getSizeMax() {
		return 1200;
	}
	
	@Override
	protected int getSizeMin() {
		return 270;
	}
	
	@Override
	protected float getSizeMaxMultiplier() {
		return 10;
	}

}
