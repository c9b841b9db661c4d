package sm.jclient;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.JPasswordField;
import javax.swing.border.LineBorder;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Password entry in the style of TextField.
 */
public class PasswordField extends JPasswordField {
	private static final long serialVersionUID = 1L;

	public PasswordField() {
		setFont(ClientReferenceData.DEFAULT_FONT);
		setForeground(Game.SELECTED);
		setCaretColor(Game.SELECTED);
		setBackground(Color.BLACK);
		setBorder(new LineBorder(Game.BORDER));
	}

	/**
	 * Compares the two passwords, then clears the copies taken for the comparison.
	 */
	public boolean PasswordEquals(PasswordField other) {
		char[] password = getPassword();
		char[] otherPassword = other.getPassword();
		boolean equal = Arrays.equals(password, otherPassword);
		Arrays.fill(password, '\0');
		Arrays.fill(otherPassword, '\0');
		return equal;
	}
}
