/*
 * Alternate-colour button whose label uses the game's dark text colour.
 */
package sm.jclient;

import java.awt.Color;

import sm.Game;

public class ButtonAltGray extends ButtonAltColor {
	private static final long serialVersionUID = 1L;

	public ButtonAltGray(){
		super();
	}
	public ButtonAltGray(String label) {
		super(label);
	}

	@Override
	protected Color getColor() {
		return Game.DARK_TEXT;
	}
	
}
