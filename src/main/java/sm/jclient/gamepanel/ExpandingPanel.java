/*
 * A collapsible panel whose header row, a title and a "+"/"-" label, toggles a content panel in
 * and out of view when any part of the header is pressed. The constructor places the header in the
 * NORTH slot, and mainPanel is attached to CENTER only while expanded is true. The add, remove,
 * removeAll and setLayout overrides send calls to mainPanel, so subclasses fill the content area
 * rather than the outer panel. Layout of the outer panel itself goes through super calls to get
 * past that redirection.
 */
package sm.jclient.gamepanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.client.SMClient;
import sm.jclient.Label;
import sm.jclient.LabelHeader;
import sm.jclient.SMPanelListener;

public abstract class ExpandingPanel extends SMPanelListener implements MouseListener {
	private static final long serialVersionUID = 1L;

	/**
	 * Created empty and not shown until the first expand; it is transparent so the outer
	 * background shows through.
	 */
	protected JPanel mainPanel = new JPanel();
	private LabelHeader lblTitle = new LabelHeader();
	private JPanel pnlHeader = new JPanel();
	private Label lblExpand = new Label("+");
	protected boolean expanded = false;
	
	public ExpandingPanel() {
		setupLayoutPrivate();
	}

	public void setTitle(String title) {
		lblTitle.setText(title);
		lblTitle.setToolTipText(title);
	}
	
	/**
	 * Toggles the state: collapsing detaches mainPanel from the component tree, and expanding
	 * re-attaches it at CENTER; updateUI then refreshes the look of the panel.
	 */
	public void expand() {
		if (expanded) {
			expanded = false;
			lblExpand.setText("+");
			super.remove(mainPanel);
		} else {
			expanded = true;
			lblExpand.setText("-");
			super.add(mainPanel, BorderLayout.CENTER);
		}
		updateUI();
	}
	
	private void setupLayoutPrivate() {
		lblTitle.setFont(ClientReferenceData.LARGE_FONT);
		lblExpand.setFont(ClientReferenceData.LARGE_FONT);
		lblExpand.setBackground(Game.HEADER_LABEL);
		lblExpand.setForeground(Game.HEADER_TEXT);
		mainPanel.setOpaque(false);
		
		// The panel, title and expand label each get this as a listener, so a press anywhere on
		// the header toggles it.
		pnlHeader.addMouseListener(this);
		lblTitle.addMouseListener(this);
		lblExpand.addMouseListener(this);
		
		pnlHeader.setOpaque(true);
		pnlHeader.setBackground(Game.HEADER_LABEL);
		pnlHeader.setForeground(Game.HEADER_TEXT);
		pnlHeader.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 4, 4, 4);
		c.weightx = 0.9;
		c.weighty = 1;
		c.gridx = 0;
		c.gridy = 0;
		pnlHeader.add(lblTitle, c);
		c.weightx = 0.1;
		c.gridx = 1;
		pnlHeader.add(lblExpand, c);
		
		// super calls are used because the overridden setLayout and add would send these to
		// mainPanel instead.
		super.setLayout(new BorderLayout());
		super.add(pnlHeader, BorderLayout.NORTH);
	}

	@Override
	public void add(Component component, Object obj) {
		// Fields are initialised only after the superclass constructor returns, so any add made
		// during it sees mainPanel as null and goes to the panel itself.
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
	
	/**
	 * Adds a two-column row below the current one, changing the caller's constraints: gridy is
	 * incremented first, so with gridy 0 the pair lands on row 1. The icon stays at natural size,
	 * and the value stretches to take the spare width.
	 */
	protected void addLabel(JComponent iconLabel, JComponent valueLabel, GridBagConstraints c) {
		c.weightx = 0.01;
		c.gridx = 0;
		c.gridy++;
		c.fill = GridBagConstraints.NONE;
		add(iconLabel, c);
		c.weightx = 1;
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(valueLabel, c);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * A press, not a full click, plays the click sound and toggles the panel.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		SMClient.soundPlayer.playSound("sounds/click.wav", 1F);
		expand();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
