package sm.jclient.gauge;

import sm.Game;

/**
 * A fleet's detection. A negative value means it is not shown (diplomatic immunity). Callers give
 * no maximum, so it shows the value only.
 */
public class DetectionGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = 2475583917437095086L;

	public DetectionGauge() {
		setToolTipText("Detection");
	}

	/**
	 * Callers pass -1.0 to hide the detection.
	 */
	public void setValue(double value) {
		setValue((long) value);
	}

	@Override
	protected String getText() {
		return value < 0 ? "?" : Game.formatNumber(value);
	}
}
