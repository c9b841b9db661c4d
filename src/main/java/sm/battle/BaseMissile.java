/*
 * Gives a projectile its battle-view, targeting and movement behaviour. Position and point queries
 * go to its current unit frame, while name, size and intercept range come from its projectile
 * type. Several answers are fixed: no matched unit is kept, setName does nothing, it is never
 * destroyed and it is always detected.
 */
package sm.battle;

import java.io.Serializable;

import sm.Moveable;
import sm.Point;
import sm.Position;
import sm.Targetable;
import sm.player.Player;
import sm.refdata.ProjectileType;

public abstract class BaseMissile implements Serializable, BattleUnitView, Targetable, Moveable {

	private static final long serialVersionUID = -381860038414646576L;
	protected ProjectileType type;
	protected UnitFrame currentFrame;

	@Override
	public UnitFrame getCurrentFrame() {
		return currentFrame;
	}

	@Override
	public void setCurrentFrame(UnitFrame unitFrame) {
		this.currentFrame = unitFrame;
	}

	public ProjectileType getType() {
		return type;
	}
	
	/**
	 * Time is ignored and the position comes from the frame that was last set, so setCurrentFrame
	 * must be called before any position or point query.
	 */
	@Override
	public Position getPosition(int time) {
		return currentFrame.getPosition();
	}

	@Override
	public Position getPosition() {
		return currentFrame.getPosition();
	}
	
	public void setType(ProjectileType t) {
		type = t;
	}

	@Override
	public MatchedUnit getMatchedUnit() {
		return null;
	}

	@Override
	public void setMatchedUnit(MatchedUnit unit) {
	}

	@Override
	public void setName(String name) {
	}
	
	@Override
	public String getDisplayName() {
		return getType().getName();
	}

	@Override
	public String getName() {
		return getType().getName();
	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public Point getPoint() {
		return currentFrame.getPosition();
	}
	
	@Override
	public Point getPoint(int time) {
		return     currentFrame.getPosition();
	}

	@Override
	public int getSize() {
		return getType().getSize();
	}
	
	@Override
	public boolean isDestroyed() {
		return false;
	}
	
	@Override
	public long getInterceptRange() {
		return getType().getSize();
	}
	
	@Override
	public boolean isDetected(Player player) {
		return true;
	}
	
	/**
	 * Uses a fixed high evade index, unlike the zero that asteroids and obstacles return.
	 */
	@Override
	public double getEvadeIndex() {
		return 10000.0;
	}
}
