/*
 * Holds the state of an expanding explosion: a fixed point, a base size and a duration that counts
 * down on each move. Subclasses supply the maximum duration and the start and end colours.
 */
package sm.client.window;

import java.awt.Color;

import sm.LineDrawable2D;
import sm.Point;
import sm.battle.ViewExplosion;

public abstract class LineDrawExplosion implements LineDrawable2D {
	protected int baseSize; //size when the animation starts
	protected int duration; //counts down
	protected Point point;
	public abstract int getMaxDuration();
	public abstract Color getStartColor();
	public abstract Color getEndColor();
	
	public LineDrawExplosion(ViewExplosion explosion){
		point = explosion.getPoint(0);
		
		// getMaxDuration is called from this constructor, before subclass fields are set, so
		// implementations must not rely on subclass instance state.
		duration = getMaxDuration();
		//initial base size
		baseSize = (explosion.getSize() / 2);
	}

	public Point getPosition(){
		return point;
	}
	
	public void setPoint(Point p){
		point = p;
	}
	
	public int getSize() {
		// Size grows linearly as duration counts down. With baseSize 10 and a maximum of 10, the
		// size starts at 10, and after 3 moves (duration 7) it is 10*4=40.
		return baseSize * (getMaxDuration() - duration + 1);
	}
	
	public int getDuration(){
		return duration;
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public Point getPoint() {
		return point;
	}

	public Point getPoint(int time) {
		// The explosion does not move, so the time argument is ignored.
		return point;
	}

	public String getDisplayName() {
		return getName();
	}
	
	public void setName(String name){
		
	}

	public int getSizeMin() {
		return 0;
	}
	
	public void move(){
		duration--;
	}
	
	public double getBearing(){
		return 0.0;
	}
	
}
