/*
 * JButton that listens to its own mouse and action events, set up unfocusable and borderless, in
 * the unselected colour and default font. Subclasses fill in the mouse hooks.
 */
package sm.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.client.SMClient;

public abstract class ButtonBase extends JButton implements MouseListener, ActionListener {
	private static final long serialVersionUID = 1L;

	public ButtonBase(){
		super();
		setup();
	}

	public ButtonBase(String label) {
		super(label);
		setup();
	}

	private void setup() {
		setForeground(Game.UNSELECTED);
		setFont(ClientReferenceData.DEFAULT_FONT);
		setFocusable(false);
		addMouseListener(this);
		addActionListener(this);
		setBorder(null);
	}
	@Override
	public void mousePressed(MouseEvent arg0) {
	}
	@Override
	public void mouseReleased(MouseEvent arg0) {
	}
	/**
	 * Passes a null event, so every mouseExited override must work without one.
	 */
	public void mouseExited() {
		mouseExited(null);
	}

	@Override
	public void mouseClicked(MouseEvent arg0) {
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// The click sound plays only when the button is enabled.
		if (isEnabled()) {
			SMClient.soundPlayer.click();
		}
	}

}
