package sm.jclient.gauge;

import sm.Game;

/**
 * A fleet's system sensor range. Callers give no maximum, so it shows the value only.
 */
public class SensorGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = -7779046312356071190L;

	public SensorGauge() {
		setToolTipText("System Sensors");
	}

	@Override
	protected String getText() {
		return Game.formatNumber(value);
	}
}
