package sm.jclient;

import javax.swing.JProgressBar;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Progress bar in the game's colours.
 */
public class ProgressBar extends JProgressBar {
	private static final long serialVersionUID = 1L;

	public ProgressBar() {
		setForeground(Game.UNSELECTED);
		setBackground(Game.HEADER_LABEL);
		setBorderPainted(false);
		setFont(ClientReferenceData.DEFAULT_FONT);
	}
}
