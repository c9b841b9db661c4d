package sm.jclient.gauge;

import java.awt.Graphics;

import sm.Game;
import sm.cargo.CargoKey;
import sm.cargo.CargoKeyValue;

/**
 * One cargo stock of a colony, location or fleet: its mass against the panel's maximum, with a mark
 * at the daily requirement.
 */
public class ResourceGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = 6208143165305860431L;

	private final CargoKey cargoKey;
	private CargoKeyValue cargo;
	private long rqd;

	public ResourceGauge(CargoKeyValue cargo) {
		this.cargoKey = cargo.getKey();
		this.cargo = cargo;
		setValue(cargo.getMass());
		updateToolTip();
	}

	public CargoKey getCargoKey() {
		return cargoKey;
	}

	/**
	 * Stores the new stock; incValue() shows it.
	 */
	public void setCargo(CargoKeyValue cargo) {
		this.cargo = cargo;
	}

	public void incValue() {
		incValue(cargo.getMass());
		updateToolTip();
	}

	public void setRqd(long rqd) {
		this.rqd = rqd;
		updateToolTip();
		repaint();
	}

	private void updateToolTip() {
		setToolTipText(getText() + " (required per day " + Game.formatNumber(rqd) + ")");
	}

	@Override
	protected String getText() {
		return cargoKey + " " + Game.formatNumber(value);
	}

	@Override
	protected void paintLocal(Graphics g, int width, int height) {
		if (max > 0 && rqd > 0) {
			final int x = getBarWidth(rqd, width);
			g.setColor(Game.SELECTED);
			g.drawLine(x, 0, x, height);
		}
	}
}
