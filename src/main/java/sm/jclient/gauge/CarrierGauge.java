package sm.jclient.gauge;

import sm.Game;

/**
 * How full a fleet's carrier bays are, out of 100 percent.
 */
public class CarrierGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = 1953398021736642086L;

	public CarrierGauge() {
		setMax(100);
		setToolTipText("Carrier Usage");
	}

	@Override
	protected String getText() {
		return Game.formatPct((int) value);
	}
}
