/*
 * Models an explosion as a fixed point with a blast size and a type. It can be scaled like other
 * objects and also acts as a battle event that counts as a shot and is its own view event.
 */
package sm.battle;

import java.io.Serializable;

import sm.Point;
import sm.Scaleable;
import sm.refdata.ExplosionType;

public abstract class BaseExplosion implements Serializable, Scaleable, BattleEvent {

	private static final long serialVersionUID = 2235679835398119342L;
	private Point point;

	protected int size;
	protected ExplosionType type;

	/**
	 * Returns the blast radius.
	 */
	@Override
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public ExplosionType getType() {
		return type;
	}

	public void setType(ExplosionType type) {
		this.type = type;
	}

	@Override
	public Point getPoint() {
		return point;
	}
	
	/**
	 * The point never moves, so the time argument is ignored.
	 */
	@Override
	public Point getPoint(int time) {
		return this.point;
	}
	
	public void setPoint(Point p) {
		point = p;
	}
	
	@Override
	public int getSizeMin() {
		return 0;
	}

	@Override
	public String getDisplayName() {
		return null;
	}

	@Override
	public String getName() {
		return null;
	}

	/**
	 * No name is stored, so this does nothing and getName stays null.
	 */
	@Override
	public void setName(String name) {
	}

	@Override
	public BattleEvent generateViewEvent() {
		return this;
	}

	@Override
	public boolean isShot() {
		return true;
	}

}
