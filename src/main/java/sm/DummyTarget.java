package sm;

import java.io.Serializable;

import sm.player.Player;

/**
 * A place holder for a target that keeps only its id and its target type.
 */
public class DummyTarget implements TargetableIdable, Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private int targetType;

	public DummyTarget(long id, int targetType) {
		this.id = id;
		this.targetType = targetType;
	}

	@Override
	public int getTargetType() {
		return targetType;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Override
	public long getInterceptRange() {
		return 0;
	}

	@Override
	public boolean isDetected(Player player) {
		return false;
	}

	@Override
	public Point getPoint(int time) {
		return null;
	}

	@Override
	public Point getPoint() {
		return null;
	}

	@Override
	public String getDisplayName() {
		return getName();
	}

	@Override
	public String getName() {
		return "Unknown target";
	}

	@Override
	public void setName(String name) {
	}
}
