package sm.client.window;

import java.awt.Color;

import sm.LineDrawable2D;

/**
 * Draws an asteroid in a fixed brown colour, turning it by an extra spin that grows each animation
 * tick.
 */
public class LineDrawAsteroid extends LineDrawMinSize {
	private static final Color asteroidColor = new Color(150, 100, 50);
	private static final double maxSpin = 0.7853981633974483;
	private double spin = 0.0;
	private double spinRate;
	
	public LineDrawAsteroid(LineDrawable2D unit) {
		super(unit);
		// The random rate lies in ±maxSpin/2 and is scaled by 100/size, so larger asteroids turn
		// slower. A size of 50 doubles the raw rate and a size of 200 halves it.
		spinRate = ((Math.random() * maxSpin) - (maxSpin / 2)) * 100 / unit.getSize();
	}
	
	public Color getColor(){
		return asteroidColor;
	}
	
	public double getBearing(){
		return super.getBearing() + spin;
	}
	
	public void incAnimation() {
		spin();
	}

	private void spin(){
		spin += spinRate;
		// Keeps spin within -π to π so it never grows without bound.
		if (spin > Math.PI){
			spin -= Math.PI * 2.0;
		}
		else if (spin < -Math.PI){
			spin += Math.PI * 2.0;
		}
	}
	
}
