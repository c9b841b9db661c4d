package sm.jclient.gauge;

import sm.Game;

/**
 * A fleet's speed, which may be fractional. Callers give no maximum, so it shows the value only.
 */
public class SpeedGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = -8346410975221309342L;

	private double speed;

	public SpeedGauge() {
		setToolTipText("Speed");
	}

	public void setValue(double speed) {
		this.speed = speed;
		repaint();
	}

	@Override
	protected String getText() {
		return Game.formatNumber(speed);
	}
}
