/*
 * Fuel gauge that paints its bar in the fuel colour and shows the value over its maximum.
 */
package sm.jclient.gauge;

import java.awt.Color;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * A fleet's fuel against its fuel capacity.
 */
public class EnergySupplyGauge extends ProgressGaugeAbs {
	private static final long serialVersionUID = -6013522744969408353L;

	public EnergySupplyGauge() {
		setToolTipText("Fuel");
	}

	/**
	 * Callers set the capacity here; 0 or less draws no bar, yet the text still shows it.
	 */
	public void setMaximumValue(long max) {
		setMax(max);
	}

	@Override
	protected Color getBarColor() {
		return ClientReferenceData.fuelColor;
	}

	@Override
	protected String getText() {
		return Game.formatNumber(value) + " / " + Game.formatNumber(max);
	}
}
