package sm.jclient.gamepanel;

import java.awt.BorderLayout;

import sm.Game;
import sm.jclient.SMList;
import sm.jclient.SMPanelwBorder;
import sm.jclient.ScrollPane;

/**
 * Scrollable list panel with selectable entry list.
 */
public class ListPanel extends SMPanelwBorder {

	private static final long serialVersionUID = 1L;

	private ScrollPane listScroller;

	
	/**
	 * Scrollable list panel with selectable entry list.
	 */
	public ListPanel(SMList<?> list) {
		super();
		paintBorder(Game.SELECTED);
		setLayout(new BorderLayout());
		listScroller = new ScrollPane(list);
		this.add(listScroller, BorderLayout.CENTER);
	}

	
	/**
	 *	Sets the list.
	 *
	 *	@param	list	List to swap in.
	 */
	public void setList(SMList<?> list) {
		// The old scroller is removed, so only one component occupies CENTER.
		if (listScroller != null) {
			this.remove(listScroller);
		}
		listScroller = new ScrollPane(list);
		this.add(listScroller, BorderLayout.CENTER);
		// Needed so the swapped list is laid out.
		revalidate();
	}

}
