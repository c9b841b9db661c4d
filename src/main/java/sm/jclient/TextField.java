package sm.jclient;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Single line text entry in the game's colours.
 */
public class TextField extends JTextField {
	private static final long serialVersionUID = 1L;

	public TextField() {
		this("", 0);
	}

	public TextField(int columns) {
		this("", columns);
	}

	public TextField(String text, int columns) {
		super(text, columns);
		setFont(ClientReferenceData.DEFAULT_FONT);
		setForeground(Game.SELECTED);
		setCaretColor(Game.SELECTED);
		setBackground(Color.BLACK);
		setBorder(new LineBorder(Game.BORDER));
	}
}
