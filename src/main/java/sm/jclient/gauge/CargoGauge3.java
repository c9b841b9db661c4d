package sm.jclient.gauge;

import sm.Game;

/**
 * A fleet's cargo mass against its cargo capacity.
 */
public class CargoGauge3 extends ProgressGaugeAbs {
	private static final long serialVersionUID = 7321866437395436717L;

	public CargoGauge3() {
		setToolTipText("Cargo");
	}

	@Override
	protected String getText() {
		return Game.formatMass((int) value) + " / " + Game.formatMass((int) max);
	}
}
