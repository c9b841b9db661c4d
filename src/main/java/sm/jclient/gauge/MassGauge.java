package sm.jclient.gauge;

import sm.Game;

/**
 * A fleet's mass. Callers give no maximum, so it shows the value only.
 */
public class MassGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = 3158806725468409178L;

	public MassGauge() {
		setToolTipText("Mass");
	}

	@Override
	protected String getText() {
		return Game.formatMass((int) value);
	}
}
