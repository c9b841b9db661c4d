/*
 * Game panel that shows a message above an OK button, inside a bordered black box centred in the
 * panel. Once activated, the OK button is the root pane's default button. A data refresh ends at
 * once because there is nothing to load.
 */
package sm.jclient.gamepanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.jclient.Button;
import sm.jclient.ButtonTextBig;
import sm.jclient.Label;
import sm.jclient.SMPanelwBorder;

/**
 * Displays a message with an OK button.
 */
public class MessagePanel extends GamePanel {

	private static final long serialVersionUID = 7355739439426775810L;

	private Label lblVersionCheck;
	private SMPanelwBorder innerPanel;
	private boolean resized = false;


	protected Button btnOK = new ButtonTextBig("OK");


	public MessagePanel(String message) {
		lblVersionCheck = new Label(message, true); 
		setupLayout();
	}


	private void setupLayout() {
		// setLayout and add here are the GamePanel overrides, so this grid and innerPanel go into
		// its content panel.
		this.setLayout(new GridBagLayout());

		innerPanel = new SMPanelwBorder();
		innerPanel.setLayout(new GridBagLayout());
		innerPanel.setBackground(Color.BLACK);
		innerPanel.paintBorder(Game.SELECTED); 


		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL; 
		c.insets = ClientReferenceData.INSET8;
		c.weighty = .9;

		c.weightx = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		innerPanel.add(lblVersionCheck, c);

		// The empty label is a spacer row between the message and the button.
		c.gridy++;
		innerPanel.add(new Label(""), c);
		
		c.gridy++;
		c.weightx = 0;
		c.weighty = .9;
		innerPanel.add(btnOK, c);


		
		// fill NONE with CENTER keeps innerPanel at its preferred size in the middle.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 1;
		c.weighty = 1;
		c.gridx = 0;
		c.gridy = 0;
		this.add(innerPanel, c);
	}
	
	public void setDefaultButton() {
		//sets the default button if necessary
		this.getRootPane().setDefaultButton(btnOK);
	}

	
	/**
	 * Nothing to load, so the refresh ends directly, which clears the busy flag and notifies
	 * listeners.
	 */
	public void run() {
		endDataRefresh();
	}

		
	public boolean isAnimated() {
		return false;
	}


}
