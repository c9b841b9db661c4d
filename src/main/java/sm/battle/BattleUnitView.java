package sm.battle;

import java.util.List;

import sm.Position;
import sm.Scaleable;
import sm.player.Player;

/**
 * Describes the state of a unit for a particular frame.
 */
public interface BattleUnitView extends MatchedUnit, Scaleable {

	/**
	 * The implementations shown return the current frame's position whatever time is passed.
	 */
	Position getPosition(int time);
	Position getPosition();
	void setCurrentFrame(UnitFrame unitFrame);
	UnitFrame getCurrentFrame();
	
	/** Returns a list of UnitFrame. */
	<T extends UnitFrame> List<T> getFrames();
	/**
	 * Shown missiles always return false here.
	 */
	boolean isDestroyed();
	Player getPlayer();
	double getEvadeIndex();
}
