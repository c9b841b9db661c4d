/*
 * A line point whose distance from the centre grows by a fixed velocity each time move is called.
 * With the two-argument constructor the velocity stays 0, so the point never moves.
 */
package sm.client.window;

import sm.LineDrawPoint2D;

public class LineDrawExplosionLine extends LineDrawPoint2D {
	private int velocity;
	
	public LineDrawExplosionLine(double bearing, long distance) {
		super(bearing, distance);
	}
	
	public LineDrawExplosionLine(double bearing, long distance, int velocity) {
		super(bearing, distance);
		this.velocity = velocity;
	}
	
	public int getVelocity(){
		return velocity;
	}

	public void move() {
		incDistance(velocity);
	}

}
