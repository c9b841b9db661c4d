package sm.jclient;

import javax.swing.JSlider;

import sm.Game;

/**
 * Transparent slider. It takes no focus, so the screen keeps the key events.
 */
public class Slider extends JSlider {
	private static final long serialVersionUID = 1L;

	public Slider() {
		setOpaque(false);
		setForeground(Game.UNSELECTED);
		setFocusable(false);
	}
}
