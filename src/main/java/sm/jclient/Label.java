package sm.jclient;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;

/**
 * Transparent text label in the game's colours. Its tooltip text shows in the main panel's
 * message area on hover.
 */
public class Label extends JLabel implements MouseListener {
	private static final long serialVersionUID = 1L;

	public Label() {
		this("", false);
	}

	public Label(String text) {
		this(text, false);
	}

	public Label(boolean largeFont) {
		this("", largeFont);
	}

	public Label(String text, boolean largeFont) {
		this(text, LEADING, largeFont);
	}

	public Label(String text, int horizontalAlignment, boolean largeFont) {
		super(text, horizontalAlignment);
		setFont(largeFont ? ClientReferenceData.LARGE_FONT : ClientReferenceData.DEFAULT_FONT);
		setForeground(Game.UNSELECTED);
		setOpaque(false);
		addMouseListener(this);
	}

	/**
	 * The label keeps the mouse events it receives, so presses are also passed to the given
	 * listener, usually the panel that owns the label.
	 */
	public Label(MouseListener listener) {
		this();
		addMouseListener(listener);
	}

	@Override
	public void mouseClicked(MouseEvent event) {
	}

	@Override
	public void mousePressed(MouseEvent event) {
	}

	@Override
	public void mouseReleased(MouseEvent event) {
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		if (getToolTipText() != null) {
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, getToolTipText());
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		if (getToolTipText() != null) {
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, "");
		}
	}
}
