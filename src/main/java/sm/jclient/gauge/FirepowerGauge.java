package sm.jclient.gauge;

import sm.Game;

/**
 * A fleet's firepower. Callers give no maximum, so it shows the value only.
 */
public class FirepowerGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = -4623017921580376511L;

	public FirepowerGauge() {
		setToolTipText("Firepower");
	}

	@Override
	protected String getText() {
		return Game.formatNumber(value);
	}
}
