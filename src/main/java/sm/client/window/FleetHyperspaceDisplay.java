package sm.client.window;

import sm.Point;
import sm.fleet.Fleet;

/**
 * A fleet on the galactic map: at its hyperspace position while in hyperspace, else at its star
 * system.
 */
public class FleetHyperspaceDisplay extends FleetDisplay {

	public FleetHyperspaceDisplay(Fleet fleet) {
		super(fleet);
	}

	@Override
	public Point getPoint(int time) {
		if (getUnit().isInHyperspace()) {
			return getUnit().getPosition(time);
		} else {
			return getUnit().getStarSystem().getPoint(time);
		}
	}

	/**
	 * The fleet drawing sizes itself at its in-system position, so the box is then placed here at
	 * the galactic point, centred and moved by the offsets.
	 */
	@Override
	public void setCoordinates(double ratio, int time, long topLeftX, long topLeftY) {
		concreteUnit.setCoordinates(ratio, time, topLeftX, topLeftY);
		Point point = getPoint(time);
		setLeft((int) ((point.getX() - topLeftX) * ratio) - getWidth() / 2 + leftAdjust);
		setTop((int) ((topLeftY - point.getY()) * ratio) - getHeight() / 2 + topAdjust);
	}
}
