/*
 * Opaque header-coloured button with no hover reaction, since both mouse enter and exit are empty.
 */
package sm.jclient;

import java.awt.event.MouseEvent;

import sm.Game;

public class ButtonHeader extends ButtonBase {
	private static final long serialVersionUID = 1L;

	public ButtonHeader(){
		super();
		setup();
	}

	public ButtonHeader(String label) {
		super(label);
		setup();
	}

	/**
	 * Runs after ButtonBase's own private setup, so the header text colour replaces the unselected
	 * foreground.
	 */
	private void setup() {
		setOpaque(true);
		setBackground(Game.HEADER_LABEL);
		setForeground(Game.HEADER_TEXT);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent arg0) {
	}
}
