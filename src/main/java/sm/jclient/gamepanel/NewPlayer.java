/*
 * A sign-up screen where the user creates a player by entering a name, a password twice and a
 * starting house. The house list is filled in run, between the constructor's startDataRefresh and
 * run's own endDataRefresh call. Create checks the form in validateNewPlayer, sends a
 * RequestNewPlayer and waits for the response. On success it opens a LogonPanel with the new name
 * filled in. Cancel returns to the shared logon panel.
 */
package sm.jclient.gamepanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.Button;
import sm.jclient.ButtonTextBig;
import sm.jclient.ComboBoxBase;
import sm.jclient.ComboBoxLarge;
import sm.jclient.Label;
import sm.jclient.PasswordField;
import sm.jclient.SMPanelwBorder;
import sm.jclient.TextField;
import sm.jclient.gamepanel.logon.LogonPanel;
import sm.message.RequestNewPlayer;
import sm.message.Response;
import sm.player.Player;
import sm.refdata.House;

public class NewPlayer extends GamePanel
{
	private static final long serialVersionUID = 432035958019436088L;
	
	// New player box controls
	private TextField txtPlayer = new TextField();
	private PasswordField txtPassword = new PasswordField();
	private PasswordField txtRePassword = new PasswordField();
	private SMPanelwBorder mainPanel = new SMPanelwBorder();
	/**
	 * Index 0 is always the "<None Selected>" placeholder that run adds before any House, which
	 * validateNewPlayer rejects.
	 */
	private ComboBoxBase cmbHouses = new ComboBoxLarge<>();
	private Button btnCreate = new ButtonTextBig("Create");
	private Button btnCancel = new ButtonTextBig("Cancel");
	
	public NewPlayer()
	{
		super();
		setupLayout();
		btnCreate.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {doCreateNew();}});
		btnCancel.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {btnCancel.mouseExited();ClientMainPanel.setGamePanel(ClientMainPanel.getLogonPanel());}});
		
		startDataRefresh();
	}
	
	private void setupLayout()
	{
		// With no layout manager this panel does not size mainPanel itself, so doResize must set
		// its bounds or the box is never placed.
		setLayout(null);
		txtPlayer.setFont(ClientReferenceData.LARGE_FONT);
		txtPassword.setFont(ClientReferenceData.LARGE_FONT);
		txtRePassword.setFont(ClientReferenceData.LARGE_FONT);
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.paintBorder(Game.SELECTED);
		mainPanel.setBackground(Color.black);

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = ClientReferenceData.INSET4;
		// Username
		c.weightx = 0.2;
		c.gridx = 0;
		c.gridy = 0;
		mainPanel.add(new Label("Username", true),c);		
		c.weightx = 0.8;
		c.gridx = 1;
		c.gridy = 0;
		mainPanel.add(txtPlayer, c);
		// Password
		c.weightx = 0.2;
		c.gridx = 0;
		// Rows jump from 0 to 2. GridBagLayout gives the unused row 1 no height, so the fields
		// still sit directly below one another.
		c.gridy = 2;
		mainPanel.add(new Label("Password", true),c);		
		c.weightx = 0.8;
		c.gridx = 1;
		c.gridy = 2;
		mainPanel.add(txtPassword, c);
		// Retype Password
		c.weightx = 0.2;
		c.gridx = 0;
		c.gridy = 3;
		mainPanel.add(new Label("Retype Password", true),c);		
		c.weightx = 0.8;
		c.gridx = 1;
		c.gridy = 3;
		mainPanel.add(txtRePassword,c);
		// Selected House
		c.weightx = 0.2;
		c.gridx = 0;
		c.gridy = 4;
		mainPanel.add(new Label("Select House", true),c);		
		c.weightx = 0.8;
		c.gridx = 1;
		c.gridy = 4;
		mainPanel.add(cmbHouses,c);
		
		// buttons
		JPanel pnlButtons = new JPanel();
		pnlButtons.setOpaque(false);
		pnlButtons.setLayout(new GridLayout(1, 2));
		pnlButtons.add(btnCreate);
		pnlButtons.add(btnCancel);
		c.weightx = 0.0;
		// The button strip spans both the label and the field columns; weightx 0 leaves extra
		// width to the field column above.
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = 5;
		mainPanel.add(pnlButtons,c);

		add(mainPanel);
	}
	
	@Override
	public void activate()
	{
		super.activate();
		ClientMainPanel.menu.setEnabled(false);
		// Making Create the root pane's default button lets Enter submit the form from any field.
		getRootPane().setDefaultButton(btnCreate);
		txtPlayer.grabFocus();
		txtPlayer.setText("");
		txtPassword.setText("");
		txtRePassword.setText("");
	}
	
	private void doCreateNew()
	{
		if (!validateNewPlayer()) return;
		
		ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, "Creating new player ... Please wait ...");
		// The panel is disabled before the request because sendRequest returns only once the
		// response is in hand, so the controls stay locked while the call is in flight.
		setEnabled(false);

		// create player
		Player player = new Player();
		player.setName(txtPlayer.getText());
		player.setPassword(txtPassword.getPassword());
		// The cast cannot meet the String placeholder, because validateNewPlayer has already
		// rejected index 0.
		player.setHouse((House)cmbHouses.getSelectedItem());
		
		RequestNewPlayer request = new RequestNewPlayer(player);
		Response response = ClientMainPanel.connectionManager.sendRequest(request);
		if (ClientMainPanel.checkResponse(response,"Player created Successfully","New Player creation failed.",false))
		{
			// The name is read again from txtPlayer, which still holds what was submitted because
			// activate is the only code that clears it.
			ClientMainPanel.setGamePanel(new LogonPanel(txtPlayer.getText()));
		}
	}
	
	private boolean validateNewPlayer()
	{
		// Checks run in order and stop at the first failure, so only one error message is shown.
		// For example, an empty name with mismatched passwords reports only the missing name.
		if (txtPlayer.getText().equals(""))
		{
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Please enter Player Name");
			return false;
		}
		else if (txtPassword.getPassword().length == 0)
		{
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Please enter Password");
			return false;
		}
		else if (!txtPassword.PasswordEquals(txtRePassword))
		{
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Password and Retype Password does not match.");
			return false;
		}
		else if (cmbHouses.getSelectedIndex() == 0)
		{
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "House must be selected.");
			return false;
		}
		else
		{
			return true;
		}
	}
	
	@Override
	public boolean isAnimated()
	{
		return false;
	}
	
	@Override
	public void doResize()
	{
		// Centres a fixed 300x160 box in this panel, e.g. an 800x600 panel gives
		// x=(800-300)/2=250, y=(600-160)/2=220.
		mainPanel.setBounds((getWidth()-300) / 2,(getHeight()-160) / 2,300,160);
	}
	
	@Override
	public void componentResized(ComponentEvent e)
	{
		doResize();
	}
	
	// loads the selectable houses
	public void run()
	{
		try
		{
			// The placeholder goes in first so that its index is 0, which validateNewPlayer treats
			// as no house chosen.
			cmbHouses.addItem("<None Selected>");
			for (House house : House.values())
			{
				// Only houses flagged as selectable at start are offered. House.values() keeps
				// enum declaration order, so the list follows that order.
				if (house.isSelectableAtStart())
				{
					cmbHouses.addElement(house);
				}
			}
			if (cmbHouses.getComponentCount() < 0) cmbHouses.setSelectedIndex(0);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// This runs whether loading succeeded or threw, so the refresh started in the constructor
		// is always closed.
		endDataRefresh();
	}
}
