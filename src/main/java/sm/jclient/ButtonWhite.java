/*
 * A ButtonAltColor variant whose only change is the colour it reports, Game.HEADER_TEXT, through
 * the getColor override.
 */
package sm.jclient;

import java.awt.Color;

import sm.Game;

public class ButtonWhite extends ButtonAltColor {
	private static final long serialVersionUID = 1L;

	public ButtonWhite() {
		super();
	}

	public ButtonWhite(String text) {
		super(text);
	}

	@Override
	protected Color getColor() {
		return Game.HEADER_TEXT;
	}
}
