/*
 * Shows a bordered form that asks for the verification code sent to the player's email address.
 * Pressing OK checks that the field is not empty and then sends the code to the server without
 * waiting. On success the listener re-enables the main menu and switches to the system map panel;
 * on failure it shows the server's message. The first paint also reshapes the inner panel once, to
 * a width of about twice its height.
 */
package sm.jclient.gamepanel.player;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.jclient.Button;
import sm.jclient.ButtonTextBig;
import sm.jclient.Label;
import sm.jclient.SMPanelwBorder;
import sm.jclient.TextField;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestPlayerVerifyEmail;
import sm.message.Response;

public class VerifyEmailPanel extends GamePanel {
	private static final long serialVersionUID = 7355739439426775810L;
	private TextField validationCode;
	private SMPanelwBorder innerPanel;
	private boolean resized = false;

	private Button btnOK = new ButtonTextBig("OK");
	
	public VerifyEmailPanel() {
		super();
		setupLayout();
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// This runs only on the first paint, once layout has given innerPanel real sizes; for
		// example 400x150 becomes 400x200, and 300x200 becomes 400x200.
		if(!resized) {
			resized = true;
			int w = innerPanel.getWidth();
			int h = innerPanel.getHeight();
			if (h < w/2) { // h too small, change it to w/2
				h = w/2;
			} else if (w < h*2) { // w too small, change it to h*2
				w = h*2;
			}
			innerPanel.setPreferredSize(new Dimension(w, h));
			// Revalidate so the layout picks up the new preferred size, then repaint. The resized
			// flag stops this from looping.
			innerPanel.revalidate();
			repaint();
		}
	}
	
	private void setupLayout() {
		setLayout(new GridBagLayout());
		validationCode = new TextField();

		innerPanel = new SMPanelwBorder();
		innerPanel.setLayout(new GridBagLayout());
		innerPanel.setBackground(Color.BLACK);
		innerPanel.paintBorder(Game.SELECTED);

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = ClientReferenceData.INSET8;

		// Heading
		c.weighty = 0.9;
		c.weightx = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		innerPanel.add(new Label("A verification code has been sent to your email", true), c);
		c.gridy++;
		// getPlayer() runs during construction, so it must already return a player with an email
		// when the panel is built.
		innerPanel.add(new Label(getPlayer().getEmail(), true), c);

		// Validation Code
		c.gridy++;
		c.gridx = 0;
		c.gridwidth = 1;
		c.weightx = 0.5;
		innerPanel.add(new Label("Verification Code", true), c);
		c.gridx = 1;
		innerPanel.add(validationCode, c);
		
		// OK 
		c.gridy++;
		c.weightx = 0.9;
		c.weighty = 0.9;
		c.gridx = 0;
		c.gridwidth = 2;
		innerPanel.add(btnOK, c);
		
		// Full form 
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 1;
		c.weighty = 1;
		c.gridx = 0;
		c.gridy = 0;
		add(innerPanel, c);
		
		btnOK.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(validateForm()) {
					verifyEmail();
				}
			}
		});
	}
	
	@Override
	public void setDefaultButton() {
		getRootPane().setDefaultButton(btnOK);
	}

	private boolean validateForm() {
		// Only an exactly empty field is rejected; a code made of spaces is still sent.
		if(validationCode.getText().equals("")) {
			ClientMainPanel.showMessage(JOptionPane.INFORMATION_MESSAGE, "Please enter Verification Code");
			return false;
		}
		return true;
	}
	
	private void verifyEmail() {
		ResponseListener listener = new ResponseListener() {
			@Override
			public void process(Response response) {
				ClientMainPanel.showInfoMessage("Email Verified");
				ClientMainPanel.menu.setEnabled(true);
				ClientMainPanel.setGamePanel(ClientMainPanel.getSystemMapGamePanel());
			}
			@Override
			public void rollback(Response response) {
				ClientMainPanel.showErrorMessage(response.getMessage());
			}
		};
		RequestPlayerVerifyEmail request = new RequestPlayerVerifyEmail(validationCode.getText());
		this.sendRequestNoWait(request, listener);
	}

	@Override
	public void run() {
		endDataRefresh(); // No data to refresh on this page
	}

	@Override
	public boolean isAnimated() {
		return false;
	}
}
