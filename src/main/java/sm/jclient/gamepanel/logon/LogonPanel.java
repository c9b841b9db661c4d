/*
 * Shows a centred, bordered box with username and password fields and Logon and New Player
 * buttons, and sends the matching request to the server through ClientMainPanel.connectionManager.
 * Logon first checks that a username was typed, then disables the panel and sends a RequestLogon;
 * if checkResponse passes, it calls ClientMainPanel.newLogon. New Player sends a
 * RequestNewPlayerLogon for House.FEDERATION without waiting, and its listener calls newLogon on
 * success. The first paint reshapes the inner box to at least a 2:1 width to height ratio, once,
 * as tracked by the resized flag.
 */
package sm.jclient.gamepanel.logon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.jclient.Button;
import sm.jclient.ButtonTextBig;
import sm.jclient.Label;
import sm.jclient.PasswordField;
import sm.jclient.SMPanelwBorder;
import sm.jclient.TextField;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestFromClient;
import sm.message.RequestLogon;
import sm.message.RequestNewPlayerLogon;
import sm.message.Response;
import sm.player.Player;
import sm.refdata.House;

public class LogonPanel extends GamePanel
{
		private static final long	serialVersionUID	= 7355739439426775810L;
		private TextField						txtPlayer;
		private PasswordField				txtPassword;
		private SMPanelwBorder			logonPanel;
		/**
		 * Set on the first paint so the ratio adjustment in paint runs only once; later paints
		 * keep the preferred size chosen then.
		 */
		private boolean							resized						= false;																						// TODO Better solution?
		private Button							btnLogon;
		private Button							btnNewPlayer;
						
		public LogonPanel()
		{
				btnLogon = new ButtonTextBig("Logon");
				btnNewPlayer = new ButtonTextBig("New Player");
				this.setupLayout();
		}
		
		public LogonPanel(String playerName)
		{
				// Delegating to this() first builds txtPlayer, so setPlayerText has a field to
				// write into.
				this();
				this.setPlayerText(playerName);
		}
		
		@Override
		public void paint(Graphics g)
		{
				super.paint(g);
				// Example: a box measured at 300x200 fails h < 150, so w becomes 400, giving
				// 400x200; a 500x200 box gets h raised to 250. Integer division drops the half for
				// odd widths.
				if (!resized)
				{
						resized = true;
						int w = logonPanel.getWidth();
						int h = logonPanel.getHeight();
						// Resize to at least a 2:1 width to height ratio.
						if (h < w / 2)
							h = w / 2;
						else if (w < h * 2)
							w = h * 2;
						logonPanel.setPreferredSize(new Dimension(w, h));
						// Requests another paint after the preferred size changes; resized is
						// already true, so that paint skips this block.
						repaint();
				}
		}
		
		public void setPlayerText(String playerName)
		{
				txtPlayer.setText(playerName);
		}
		
		private void setupLayout()
		{
				this.setLayout(new GridBagLayout());
				txtPlayer = new TextField();
				txtPassword = new PasswordField();
				txtPlayer.setFont(ClientReferenceData.LARGE_FONT);
				txtPassword.setFont(ClientReferenceData.LARGE_FONT);
				logonPanel = new SMPanelwBorder();
				logonPanel.setLayout(new GridBagLayout());
				logonPanel.setBackground(Color.BLACK);
				logonPanel.paintBorder(Game.SELECTED);
				
				// One constraints object is reused for every add, and GridBagLayout copies its
				// values at each add, so settings left from earlier cells, such as the INSET8
				// insets, carry forward into later ones.
				GridBagConstraints c = new GridBagConstraints();
				
				c.fill = GridBagConstraints.HORIZONTAL;
				c.insets = ClientReferenceData.INSET8;
				c.weightx = 0.5;
				c.weighty = 0.9;
				c.gridx = 0;
				c.gridy = 0;
				logonPanel.add(new Label("Username", true), c);
				c.gridx = 1;
				c.gridy = 0;
				logonPanel.add(txtPlayer, c);
				c.gridx = 0;
				c.gridy = 1;
				logonPanel.add(new Label("Password", true), c);
				c.gridx = 1;
				c.gridy = 1;
				logonPanel.add(txtPassword, c);
				c.weightx = 0.0;
				c.weighty = 0.9;
				c.gridx = 0;
				c.gridy = 2;
				logonPanel.add(btnLogon, c);
				c.weightx = 0.0;
				c.weighty = 0.9;
				c.gridx = 1;
				c.gridy = 2;
				logonPanel.add(btnNewPlayer, c);
				
				// Fill NONE with full weights keeps the inner box at its preferred size, the one
				// set in paint, and centres it in whatever space this panel gets.
				c.fill = GridBagConstraints.NONE;
				c.anchor = GridBagConstraints.CENTER;
				c.weightx = 1.0;
				c.weighty = 1.0;
				c.gridx = 0;
				c.gridy = 0;
				add(logonPanel, c);
				
				btnLogon.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent e)
						{
								if (validateLogon())
										doLogon();
						}
				});
				btnNewPlayer.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent e)
						{
								btnNewPlayer.mouseExited();
								// This button always creates the player in House.FEDERATION;
								// createNewPlayer takes the house as a parameter, so other callers
								// in the package can pass a different one.
								createNewPlayer(House.FEDERATION);
						}
				});
		}
		
		@Override
		public void setDefaultButton()
		{
				// Makes Enter trigger Logon; getRootPane needs the panel to already sit in a
				// window, so this must run after the panel is added.
				getRootPane().setDefaultButton(btnLogon);
		}
		
		@Override
		public void deActivate()
		{
				super.deActivate();
				txtPassword.setText(""); // So when choosing other player password remains empty.
		}
		
		/**
		 * Rejects only an exactly empty username; a username of spaces and an empty password both
		 * pass and are sent as typed.
		 */
		private boolean validateLogon()
		{
				if (txtPlayer.getText().equals(""))
				{
						ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Please enter Player ...");
						return false;
				}
				return true;
		}
		
		/**
		 * Runs from the Logon button's listener and acts on the Response that sendRequest returns,
		 * so the result is handled inside the same call.
		 */
		private void doLogon()
		{
				ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, "Logging on ... Please wait ...");
				setEnabled(false);
				Player player = new Player();
				player.setName(txtPlayer.getText());
				player.setPassword(txtPassword.getPassword());
				// FIXME Use queue for this ...
				Response response = ClientMainPanel.connectionManager.sendRequest(new RequestLogon(player));
				if (ClientMainPanel.checkResponse(response, "", "Logon failed")) // Dont display success message as it will be ...
						ClientMainPanel.newLogon();
		}
		
		@Override
		public void run()
		{
				endDataRefresh(); // Static Panel ...
		}
		
		@Override
		public String getHelp()
		{
				// This panel has no help text.
				return null;
		}
		
		@Override
		public boolean isAnimated()
		{
				return false;
		}
		
		@Override
		public void keyPressed(KeyEvent e)
		{
				// F5 forces a repaint; every other key is ignored.
				if (e.getKeyCode() == KeyEvent.VK_F5)
						this.repaint();
		}
		
		/**
		 * The Player sent here carries only the house, with no name or password. sendRequestNoWait
		 * returns at once, so the info message shows while the reply is pending, and the
		 * listener's process or rollback runs once it arrives.
		 */
		void createNewPlayer(House house)
		{
				setEnabled(false);
				Player player = new Player();
				player.setHouse(house);
				RequestFromClient request = new RequestNewPlayerLogon(player);
				
				// process reports success and moves on through newLogon; rollback only reports the
				// failure.
				ResponseListener registrationResponseListener = new ResponseListener()
				{
						public void process(Response response)
						{
								ClientMainPanel.successfulResponse(response, "Loading Data");
								ClientMainPanel.newLogon();
						}
						
						public void rollback(Response response)
						{
								ClientMainPanel.failedResponse(response, "Player Creation Failed");
						}
				};
				ClientMainPanel.connectionManager.sendRequestNoWait(request, registrationResponseListener);
				ClientMainPanel.showInfoMessage("Creating Identificatiion... Please Wait");
		}
}
