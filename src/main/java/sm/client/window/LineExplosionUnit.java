package sm.client.window;

import java.awt.Color;

/**
 * Shows a line explosion whose colour fades from start to end as it runs. It expires once the
 * countdown falls below 1, and never reports a hit.
 */
public class LineExplosionUnit extends LineDraw2DUnit implements GraphicsDurable {
	
	public LineExplosionUnit(LineExplosion explosion){
		super(explosion);
	}
	
	public LineExplosion getExplosion(){
		return (LineExplosion)getUnit();
	}
	
	public Color getColor(){
		if (getUnit() instanceof LineDrawExplosion){
			LineDrawExplosion explosion = (LineDrawExplosion)getUnit();
			// The weight is the share of duration left, as a percentage. With a maximum of 20 and
			// duration 5 it is 25, and it falls to 0 at the end.
			return GraphicsHelper.calcColorShade(explosion.getStartColor(), explosion.getEndColor(),
					(explosion.getDuration() * 100) / explosion.getMaxDuration());
		}
		else {
			return null;
		}
	
	}
	
	public int hit(int x, int y){
		//never hit
		return Integer.MAX_VALUE;
	}

	public boolean hasExpired() {
		if (getExplosion().getDuration() < 1) {
			return true;
		}
		else {
			return false;
		}
	}

	public void incAnimation() {
		// Each animation tick advances the countdown and lengthens the lines.
		getExplosion().move();
	}
}
