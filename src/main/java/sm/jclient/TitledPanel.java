package sm.jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Bordered panel with a header title. Components added through add/remove/removeAll/setLayout go
 * into mainPanel below the title, so the title stays in place. The mouse handlers are empty hooks
 * for subclasses.
 */
public class TitledPanel extends SMPanelwBorder implements MouseListener, MouseMotionListener {
	private static final long serialVersionUID = 1L;

	/**
	 * When true the title shows a hand cursor, and clicks on it call headerClicked() and
	 * headerDoubleClicked().
	 */
	protected boolean showHandOnHeader = false;

	private LabelHeader lblTitle;
	/**
	 * Null while the superclass constructors run, so their setLayout calls reach this panel.
	 */
	private SMPanel mainPanel;

	public TitledPanel() {
		this("");
	}

	public TitledPanel(String title) {
		lblTitle = new LabelHeader("", true);
		setTitle(title);
		// A listener of its own, so header clicks are handled once even when a subclass also
		// registers itself on the title.
		lblTitle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				if (showHandOnHeader) {
					lblTitle.setCursor(GameClient.HAND_CURSOR);
				}
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				if (showHandOnHeader) {
					if (e.getClickCount() == 1) {
						headerClicked();
					} else if (e.getClickCount() == 2) {
						headerDoubleClicked();
					}
				}
			}
		});

		// super is used because add and setLayout are redirected once mainPanel is set.
		super.setLayout(new BorderLayout());
		super.add(lblTitle, BorderLayout.NORTH);
		mainPanel = new SMPanel();
		super.add(mainPanel, BorderLayout.CENTER);
	}

	public void setTitle(String title) {
		lblTitle.setText(title);
		lblTitle.setToolTipText(title);
	}

	public LabelHeader getTitleLabel() {
		return lblTitle;
	}

	public void headerClicked() {
	}

	public void headerDoubleClicked() {
	}

	@Override
	public void add(Component component, Object obj) {
		if (mainPanel == null) super.add(component, obj);
		else mainPanel.add(component, obj);
	}

	@Override
	public Component add(Component component) {
		if (mainPanel == null) return super.add(component);
		else return mainPanel.add(component);
	}

	@Override
	public void remove(Component component) {
		if (mainPanel != null) mainPanel.remove(component);
		else super.remove(component);
	}

	@Override
	public void removeAll() {
		if (mainPanel != null) mainPanel.removeAll();
		else super.removeAll();
	}

	@Override
	public void setLayout(LayoutManager layoutManager) {
		if (mainPanel == null) super.setLayout(layoutManager);
		else mainPanel.setLayout(layoutManager);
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
	}

	@Override
	public void mouseExited(MouseEvent event) {
	}

	@Override
	public void mouseDragged(MouseEvent event) {
	}

	@Override
	public void mouseMoved(MouseEvent event) {
	}
}
