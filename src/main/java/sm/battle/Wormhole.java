/*
 * Fixed-position battle event with a size that registers itself with the given Frame during
 * construction. The constructor wraps the point in a new Point, but setPoint stores the caller's
 * object. Both getPoint variants return it regardless of time, and the name is always "Wormhole".
 */
package sm.battle;

import java.io.Serializable;

import sm.Point;
import sm.Scaleable;

public class Wormhole implements Serializable, Scaleable, BattleEvent {

	private static final long serialVersionUID = -1969523303910111165L;

	private Point point;
	private int size;

	public Wormhole(Point p, int s, Frame frame) {
		point = new Point(p);
		size = s;
		// Registering here puts each constructed wormhole into that frame's events.
		frame.addEvent(this);
	}
	
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public Point getPoint() {
		return point;
	}
	
	public Point getPoint(int time) {
		return point;
	}
	
	public void setPoint(Point p) {
		point = p;
	}

	public String getDisplayName() {
		return getName();
	}

	public String getName() {
		return "Wormhole";
	}

	public BattleEvent generateViewEvent() {
		return this;
	}

	public boolean isShot() {
		return true;
	}

	public int getSizeMin(){
		return 0;
	}
	
	public void setName(String n){
	}
}
