package sm.jclient.gauge;

import sm.Game;

/**
 * The command points a fleet uses. Callers give no maximum, so it shows the value only.
 */
public class CommandGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = 5562014890347722153L;

	public CommandGauge() {
		setToolTipText("Command Points");
	}

	@Override
	protected String getText() {
		return Game.formatNumber(value);
	}
}
