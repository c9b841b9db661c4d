package sm.jclient;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Transparent, borderless scroll pane.
 */
public class ScrollPane extends JScrollPane {
	private static final long serialVersionUID = 1L;

	public ScrollPane(Component view) {
		super(view);
		setOpaque(false);
		getViewport().setOpaque(false);
		setBorder(null);
		getVerticalScrollBar().setUnitIncrement(16);
	}
}
