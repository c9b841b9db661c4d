/*
 * Draws an obstacle as an asteroid outline, wrapped first in a vapour trail and then in damage
 * display. It keeps a GraphicsMatchable flag that starts true.
 */
package sm.client.window;

import sm.ShipInterface;

public final class ObstacleUnit extends DisplayUnitDecorator implements Debrisable, GraphicsMatchable {
    public ObstacleUnit(ShipInterface unit) {
        super(new DamageDecorator(new VapourTrailDecorator(new LineDrawAsteroid(unit))));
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
}
