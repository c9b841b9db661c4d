package sm.jclient;

import javax.swing.JTextArea;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Read-only, word-wrapped text. It is disabled so it takes no focus or selection, which is why
 * its text colour is the disabled text colour.
 */
public class MultiLineLabel extends JTextArea {
	private static final long serialVersionUID = 1L;

	public MultiLineLabel() {
		this("");
	}

	public MultiLineLabel(String text) {
		super(text);
		setEditable(false);
		setEnabled(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setBorder(null);
		setFont(ClientReferenceData.DEFAULT_FONT);
		setForeground(Game.UNSELECTED);
		setDisabledTextColor(Game.UNSELECTED);
	}
}
