package sm.client.window;

import java.awt.Graphics2D;

import sm.client.ClientReferenceData;
import sm.fleet.Fleet;

/**
 * A fleet on the System Map: its arrow with a tail, moved by pixel offsets that stack docked fleets
 * and spread controller fleets, and marked D when docked, G when a garrison, B when blockading.
 */
public class FleetDisplay extends DisplayUnitDecorator implements GraphicsMatchable {

	protected int topAdjust = 0;
	protected int leftAdjust = 0;
	private boolean unitMatched = true;

	public FleetDisplay(Fleet fleet) {
		super(new TailDecorator(new LineDrawFleet(fleet)));
	}

	@Override
	public Fleet getUnit() {
		return (Fleet) super.getUnit();
	}

	/**
	 * Offsets are added after the base positioning, so setTopAdjust and setLeftAdjust must be
	 * called before this for them to take effect.
	 */
	@Override
	public void setCoordinates(double ratio, int time, long topLeftX, long topLeftY) {
		super.setCoordinates(ratio, time, topLeftX, topLeftY);
		setTop(getTop() + topAdjust);
		setLeft(getLeft() + leftAdjust);
	}

	public void setTopAdjust(int topAdjust) {
		this.topAdjust = topAdjust;
	}

	public void setLeftAdjust(int leftAdjust) {
		this.leftAdjust = leftAdjust;
	}

	@Override
	public void paintLocal(Graphics2D g) {
		concreteUnit.paintLocal(g);

		String indicator = null;
		if (getUnit().getDocked()) {
			indicator = "D";
		} else if (getUnit().isGarrison()) {
			indicator = "G";
		} else if (getUnit().isBlockading()) {
			indicator = "B";
		}
		if (indicator != null) {
			// Drawn just right of the arrow, in the fleet's colour, with its baseline at the
			// bottom of the arrow.
			g.setColor(ClientReferenceData.getFleetColor(getUnit()));
			g.setFont(ClientReferenceData.SMALL_FONT);
			g.drawString(indicator, getLeft() + getWidth() + 2, getTop() + getHeight());
		}
	}

	@Override
	public boolean getUnitMatched() {
		return unitMatched;
	}

	@Override
	public void setUnitMatched(boolean matched) {
		unitMatched = matched;
	}
}
