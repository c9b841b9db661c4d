/*
 * Hover behaviour shared by text and image buttons: entering highlights an enabled button and
 * shows its tooltip in the client footer, and exiting restores it. The entered flag drives
 * subclass painting and is cleared on exit or when the button is disabled.
 */
package sm.jclient;

import java.awt.event.MouseEvent;

import sm.Game;
import sm.client.ClientMainPanel;

public abstract class Button extends ButtonBase {
	private static final long serialVersionUID = 1L;

	protected boolean entered = false;


	public Button(){
		super();
	}

	public Button(String label) {
		super(label);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		if (isEnabled()) {
			entered = true;
			setForeground(Game.SELECTED);
			repaint();
		}
		// Disabled buttons still show their tooltip, as a warning instead of info; a button with
		// no tooltip writes an empty info message.
		if (getToolTipText() != null) {
			if (isEnabled()) {
				ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, getToolTipText());
			} else {
				ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_WARNING, getToolTipText());
			}
		} else {
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, "");
		}
	}

	@Override
	public void mouseExited(MouseEvent arg0) {
		if (getToolTipText() != null) {
			ClientMainPanel.clearFooterMessage();
		}
		// A disabled button was already unselected by setEnabled, so only enabled ones need it
		// here.
		if (isEnabled()) {
			unselect();
		}
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Without this, disabling while hovered would leave the highlight on until the next exit.
		if (entered && ! isEnabled()) {
			unselect();
		}
	}

	private void unselect() {
		entered = false;
		setForeground(Game.UNSELECTED);
		repaint();
	}
}
