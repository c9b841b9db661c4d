package sm.jclient.gamepanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.SwingConstants;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.jclient.Label;

/**
 * The credits screen, opened by the menu's Credits button. It shows fixed text and requests
 * nothing.
 */
public class Credits extends GamePanel {

	private static final long serialVersionUID = 1L;

	private static final String TITLE = "Space Mercenaries";

	private static final String[] LINES = {
			"A turn-based space strategy game",
			"",
			"Written in Java, with Swing for the client",
			"Built with Project Lombok",
			"MP3 sound by JLayer (JavaZoom)"
	};

	public Credits() {
		setupLayout();
	}

	private void setupLayout() {
		setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.insets = ClientReferenceData.INSET4;

		Label title = new Label(TITLE, SwingConstants.CENTER, true);
		title.setFont(ClientReferenceData.LARGE_FONT_BOLD);
		title.setForeground(Game.GAME_PANEL_TITLE);
		add(title, c);

		for (String line : LINES) {
			c.gridy++;
			// An empty label has no height, so a space keeps the blank line.
			add(new Label(line.isEmpty() ? " " : line, SwingConstants.CENTER, true), c);
		}
	}

	@Override
	public void run() {
		// Nothing to load.
		endDataRefresh();
	}

	@Override
	public boolean isAnimated() {
		return false;
	}
}
