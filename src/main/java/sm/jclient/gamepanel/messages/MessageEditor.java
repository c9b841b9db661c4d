/*
 * A bordered panel for reading, composing and replying to player messages, with a button row, the
 * other player's portrait, To and Subject fields, and a multi-line body. setMessage fills the
 * fields from a received message and makes them read-only under a "From" label; setNewMessage and
 * Reply make them editable again. Send and Send to All check their inputs, build a request through
 * ClientMainPanel.initialiseRequest, add the text data, send it, and clear the body when
 * checkResponse passes. The Send to All button exists only if the active player's house was
 * ADMINISTRATION when the editor was built.
 */
package sm.jclient.gamepanel.messages;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.ButtonText;
import sm.jclient.ButtonTextBig;
import sm.jclient.ImageComponent;
import sm.jclient.Label;
import sm.jclient.MultiLineTextField;
import sm.jclient.SMPanelListener;
import sm.jclient.SMPanelwBorder;
import sm.jclient.TextField;
import sm.message.RequestSendAllMessage;
import sm.message.RequestSendMessage;
import sm.message.Response;
import sm.message.SMRequestGeneral;
import sm.player.Player;
import sm.player.PlayerMessage;
import sm.refdata.House;

public class MessageEditor extends SMPanelwBorder
{
		private static final long	serialVersionUID	= -7145868351717926367L;
		/**
		 * Shows the portrait of whoever setReceiver last named, either the sender of a shown
		 * message or the chosen recipient.
		 */
		protected ImageComponent	imagePortrait			= new ImageComponent();
		private TextField					txtTo							= new TextField();
		private TextField					subject						= new TextField();
		/**
		 * Reads "From" while a received message is shown and "To" when editable; the layout starts
		 * it as "To:".
		 */
		private Label							txtToLabel				= new Label();
		private MultiLineTextField	txtMessage				= new MultiLineTextField();
		private ButtonText				btnReply					= new ButtonTextBig("Reply");
		private ButtonText				btnSend						= new ButtonTextBig("Send");
		private ButtonText				btnSendToAll			= new ButtonTextBig("Send to All");
		
		public MessageEditor()
		{
				super();
				setupLayout();
				setupListeners();
		}
		
		/**
		 * The sender goes through setReceiver, so the To field and portrait show who wrote the
		 * message. All three fields stay read-only until setNewMessage or Reply makes them
		 * editable.
		 */
		public void setMessage(PlayerMessage message)
		{
				this.txtToLabel.setText("From");
				this.setReceiver(message.getSender());
				this.subject.setText(message.getSubject());
				this.txtMessage.setText(message.getText());
				this.txtTo.setEditable(false);
				this.subject.setEditable(false);
				this.txtMessage.setEditable(false);
		}
		
		/**
		 * A null receiver keeps the previous To text and portrait, so a new message can go to the
		 * last shown player; subject and body are always cleared.
		 */
		public void setNewMessage(Player receiver)
		{
				if (receiver != null)
						setReceiver(receiver);
				this.subject.setText("");
				this.txtMessage.setText("");
				setEditable();
		}
		
		/**
		 * Switching the label to "To" is required because setMessage changed it to "From".
		 */
		private void setEditable()
		{
				this.txtToLabel.setText("To");
				this.txtTo.setEditable(true);
				this.subject.setEditable(true);
				this.txtMessage.setEditable(true);
		}
		
		private void setupListeners()
		{
				btnSend.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent e)
						{
								sendMessage();
						}
				});
				
				btnSendToAll.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent e)
						{
								sendMessageToAll();
						}
				});
				
				btnReply.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent e)
						{
								// Quotes the message currently selected in the messages panel, not
								// necessarily the one passed to setMessage. To and Subject keep
								// their current text.
								PlayerMessage msg = ClientMainPanel.getMessagesGamePanel().getCurrentMessage();
								if (msg != null)
								{
										// Two blank lines come before the dashed separator so the
										// reply is typed above the quoted text. The date uses
										// SimpleDateFormat's default pattern for the default
										// locale.
										txtMessage.setText("\n\n-------------------------------------------\n" + msg.getSender()
												+ " at " + new SimpleDateFormat().format(msg.getDate()) + " wrote:\n\n" + msg.getText());
										setEditable();
								}
								else
										ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "No message selected.");
						}
				});
		}
		
		/**
		 * receiver must be non-null. Its display name becomes the To text, and sendMessage sends
		 * that text as the recipient.
		 */
		public void setReceiver(Player receiver)
		{
				txtTo.setText(receiver.getDisplayName());
				ClientMainPanel.setPortrait(imagePortrait, receiver);
		}
		
		/**
		 * The trims apply only to the emptiness checks; the untrimmed text is sent. The subject
		 * field is never added to the request.
		 */
		private void sendMessage()
		{
				// Verify fields
				if (txtTo.getText().trim().equals(""))
				{
						ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Enter send to");
						return;
				}
				if (txtMessage.getText().trim().equals(""))
				{
						ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Enter message");
						return;
				}
				SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestSendMessage());
				// Data order matters to the request: the recipient comes first, then the body.
				request.addData(txtTo.getText());
				request.addData(txtMessage.getText());
				Response response = ClientMainPanel.connectionManager.sendRequest(request);
				// On failure the body is kept, so the user can try again without retyping.
				if (ClientMainPanel.checkResponse(response, "Message sent", "Message not sent"))
						this.txtMessage.setText("");
		}
		
		/**
		 * Ignores To and Subject, sending only the body.
		 */
		private void sendMessageToAll()
		{
				// Verify fields
				if (txtMessage.getText().trim().equals(""))
				{
						ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Enter message");
						return;
				}
				SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestSendAllMessage());
				request.addData(txtMessage.getText());
				Response response = ClientMainPanel.connectionManager.sendRequest(request);
				if (ClientMainPanel.checkResponse(response, "Message sent", "Message not sent"))
						this.txtMessage.setText("");
		}
		
		private void setupLayout()
		{
				this.setLayout(new BorderLayout());
				
				SMPanelListener buttons = new SMPanelListener();
				// GridLayout with a fixed row count derives the column count from the components
				// added, so without Send to All the two remaining buttons split the row in half.
				buttons.setLayout(new GridLayout(1, 3));
				buttons.add(btnSend);
				// Needs the active player's data to be loaded when the editor is built; the choice
				// is made once and holds for the editor's lifetime.
				if (ClientMainPanel.getActiveData().getPlayer().getHouse() == House.ADMINISTRATION)
						buttons.add(btnSendToAll);
				buttons.add(btnReply);
				
				SMPanelListener header = new SMPanelListener();
				header.setLayout(new GridBagLayout());
				GridBagConstraints c = new GridBagConstraints();
				txtToLabel.setText("To:");
				c.anchor = GridBagConstraints.CENTER;
				c.insets = new Insets(1, 1, 1, 1);
				c.gridx = 0;
				c.gridy = 0;
				c.weightx = 1.0;
				c.weighty = 1.0;
				c.fill = GridBagConstraints.BOTH;
				c.anchor = GridBagConstraints.FIRST_LINE_START;
				c.insets = ClientReferenceData.INSET4;
				c.gridx = 0;
				c.gridy = 0;
				c.weightx = 1.0;
				c.weighty = 0.01;
				c.gridheight = 1;
				c.fill = GridBagConstraints.HORIZONTAL;
				// Header grid: the buttons sit at row 0, column 0; the portrait spans rows 1–2 in
				// column 0; column 1 holds the To and Subject labels and column 2 their fields.
				header.add(buttons, c);
				c.gridx = 0;
				c.gridy = 1;
				c.weightx = 0.2;
				c.weighty = 1.0;
				c.gridheight = 2;
				c.fill = GridBagConstraints.NONE;
				header.add(this.imagePortrait, c);
				// Reset so the label and field cells that follow take only one row each.
				c.gridheight = 1;
				c.gridx = 1;
				c.weightx = 0.05;
				header.add(this.txtToLabel, c);
				c.gridx = 2;
				c.weightx = 0.75;
				c.fill = GridBagConstraints.HORIZONTAL;
				header.add(this.txtTo, c);
				c.gridy = 2;
				c.gridx = 1;
				c.weightx = 0.05;
				c.fill = GridBagConstraints.NONE;
				header.add(new Label("Subject"), c);
				c.gridx = 2;
				c.weightx = 0.75;
				c.fill = GridBagConstraints.HORIZONTAL;
				header.add(subject, c);
				
				// The reused constraints get fill BOTH and full weights so the body fills this
				// panel, which sits in BorderLayout CENTER and so takes all space the header
				// leaves.
				SMPanelListener text = new SMPanelListener();
				text.setLayout(new GridBagLayout());
				c.gridx = 0;
				c.gridy = 0;
				c.weightx = 1.0;
				c.weighty = 1.0;
				c.fill = GridBagConstraints.BOTH;
				text.add(txtMessage, c);
				
				this.add(header, BorderLayout.NORTH);
				this.add(text, BorderLayout.CENTER);
		}
}
