package sm.jclient;

import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Editable, word-wrapped text area; the editable twin of MultiLineLabel.
 */
public class MultiLineTextField extends JTextArea {
	private static final long serialVersionUID = 1L;

	public MultiLineTextField() {
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setFont(ClientReferenceData.DEFAULT_FONT);
		setForeground(Game.UNSELECTED);
		setCaretColor(Game.SELECTED);
		setBorder(new LineBorder(Game.BORDER));
	}
}
