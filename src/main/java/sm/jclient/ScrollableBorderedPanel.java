package sm.jclient;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import sm.client.ClientReferenceData;

/**
 * Bordered panel that stacks its children top down at full width, for use inside a ScrollPane.
 * It scrolls vertically only.
 */
public class ScrollableBorderedPanel extends SMPanelwBorder implements Scrollable {
	private static final long serialVersionUID = 1L;

	public ScrollableBorderedPanel() {
		setLayout(new TopDownLayout(1, ClientReferenceData.INSET2));
	}

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		return ClientReferenceData.iconDimension.height;
	}

	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
	}

	@Override
	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	@Override
	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
}
