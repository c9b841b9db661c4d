/*
 * Displays a missile in the battle view. Colour, size, outline points and tail settings come from
 * its projectile type, and bearing and velocity come from the position in its current frame. It
 * keeps no frame list or player, so getFrames and getPlayer return null.
 */
package sm.battle;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import sm.LineDrawPoint2D;
import sm.LineDrawable2D;
import sm.Tailable;
import sm.player.Player;

/**
 * Used by the view.
 */
public class ViewMissile extends BaseMissile implements LineDrawable2D, Tailable {

	private static final long serialVersionUID = -1353116967518199607L;

	public Color getColor() {
		return getType().getColor();
	}

	@Override
	public ArrayList getFrames() {
		return null;
	}

	@Override
	public int getSize() {
		return getType().getSize();
	}

	@Override
	public Player getPlayer() {
		return null;
	}

	@Override
	public double getBearing() {
		// A current frame must have been set first.
		return getCurrentFrame().getPosition().getBearing();
	}

	public List<LineDrawPoint2D> getLineDrawPoints() {
		return getType().getLineDrawPoints();
	}

	@Override
	public Color getTailColor() {
		return getType().getTailColor();
	}

	@Override
	public int getMaxNumTailPoints() {
		return getType().getMaxNumTailPoints();
	}

	@Override
	public boolean fadeTailColor() {
		return getType().fadeTailColour();
	}
	
	@Override
	public int getSizeMin() {
		return 0;
	}
	
	@Override
	public int getVelocity() {
		return getPosition().getVelocity();
	}
}
