package sm.jclient;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

/**
 * Transparent panel, so the background image of the game panel shows through. It listens to its
 * own component events; subclasses override the handlers they need.
 */
public class SMPanel extends JPanel implements ComponentListener {
	private static final long serialVersionUID = 1L;

	public SMPanel() {
		setOpaque(false);
		addComponentListener(this);
	}

	@Override
	public void componentResized(ComponentEvent event) {
	}

	@Override
	public void componentMoved(ComponentEvent event) {
	}

	@Override
	public void componentShown(ComponentEvent event) {
	}

	@Override
	public void componentHidden(ComponentEvent event) {
	}
}
