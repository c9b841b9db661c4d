/*
 * Draws a missile as a projectile outline with a vapour trail. It keeps a GraphicsMatchable flag
 * that starts true.
 */
package sm.client.window;

import sm.battle.ViewMissile;

public final class ProjectileDisplay extends DisplayUnitDecorator implements GraphicsMatchable {
    public ProjectileDisplay(ViewMissile unit) {
        super(new VapourTrailDecorator(new LineDrawProjectile(unit)));
    }
    
    //for GraphicsMatchable
    private boolean matched = true;
	@Override
	public boolean getUnitMatched() {
		return matched;
	}
	@Override
	public void setUnitMatched(boolean matched) {
		this.matched = matched;
	}    
}
