/*
 * Shows a star system using the animation of its star's class, with size bounds of 10 to 270 and a
 * max multiplier of 2. It never expires.
 */
package sm.client.window;

import sm.starsystem.StarSystem;

public class StarSystemUnit extends StarUnitAbs implements GraphicsDurable {
    public StarSystemUnit(StarSystem starSystem) {
        super(starSystem, starSystem.getStar().getClass());
    }

    @Override
    public StarSystem getUnit() {
        return (StarSystem) super.getUnit();
    }
    
	//for GraphicsDurable
	@Override
	public boolean hasExpired() {
		return false;
	}
    
    @Override
    protected int getSizeMax() {
    	return 270;
    }
    
	@Override
	protected int getSizeMin() {
		return 10;
	}
	
	@Override
	protected float getSizeMaxMultiplier() {
		return 2;
	}
}
