package sm.jclient;

import java.awt.BorderLayout;

/**
 * TitledListPanel whose list scrolls.
 */
public class TitledScrollableListPanel<E> extends TitledListPanel<E> {
	private static final long serialVersionUID = 1L;

	public TitledScrollableListPanel() {
		remove(getList());
		add(new ScrollPane(getList()), BorderLayout.CENTER);
	}
}
