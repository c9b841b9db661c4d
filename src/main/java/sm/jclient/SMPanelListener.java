package sm.jclient;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * SMPanel with empty mouse handlers. It does not register itself, because a listener on the panel
 * would take the clicks of its children; subclasses register it where they need it.
 */
public class SMPanelListener extends SMPanel implements MouseListener {
	private static final long serialVersionUID = 1L;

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
	}

	@Override
	public void mouseExited(MouseEvent event) {
	}
}
