/*
 * Shows the player's reports, private messages and notes as three tabs in one panel, switched by
 * footer buttons that rebuild the layout and then call startDataRefresh. The run method fetches
 * reports or messages from the server for whichever tab is current and fills the matching table.
 * Reports are filtered by the text chosen in ReportFilter. Notes are loaded in activate,
 * remembered in originalNotes, and sent back in deActivate only if the text changed. The Delete
 * button acts on the current tab, removing the selected rows on the server or clearing the notes
 * text.
 */
package sm.jclient.gamepanel.messages;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;

import sm.Game;
import sm.MessageBase;
import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;
import sm.jclient.ImageComponent;
import sm.jclient.Label;
import sm.jclient.MultiLineTextField;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelListener;
import sm.jclient.ScrollPane;
import sm.jclient.Table;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestPlayerMessages;
import sm.message.RequestPlayerMessagesRemoval;
import sm.message.RequestPlayerNotes;
import sm.message.RequestPlayerNotesUpdate;
import sm.message.RequestPlayerReportDelete;
import sm.message.RequestPlayerReports;
import sm.message.Response;
import sm.message.SMRequestGeneral;
import sm.message.SMResponseGeneral;
import sm.player.Player;
import sm.player.PlayerMessage;
import sm.player.PlayerReport;

public class MessagesGamePanel extends GamePanel
{
	private static final long serialVersionUID = -4083162062595266613L;
	
	/**
	 * Shared report widgets, kept as fields so the reports layout can be added again after
	 * removeAll without rebuilding the table or the filter.
	 */
	private ScrollPane reportScrollPane;
	private ReportTableModel reportTableModel;
	private ReportTable reportTable;
	private ReportFilter reportFilter;
	/**
	 * Set only while updateFilter rebuilds the combo items, so any action events fired during the
	 * rebuild do not call updateMessages.
	 */
	private boolean updatingFilter;
	
	/**
	 * Tab ids held in currentDisplay; they select the layout in setLayout, the request in run and
	 * the delete target in deleteMessages.
	 */
	private static final int reportDisplay = 1;
	private static final int messageDisplay = 2;
	private static final int notesDisplay = 3;

	private SMPanelListener messagePanel = new SMPanelListener();
	private MessageListTableModel messageListTableModel;
	private MessageListTable messageListTable;
	private MessageEditor messageEditor = new MessageEditor();
	
	private SMPanelListener footerPanel;
	private ButtonTextBig btnReports = new ButtonTextBig("Reports");
	private ButtonTextBig btnMessages = new ButtonTextBig("Messages");
	private ButtonTextBig btnNotes = new ButtonTextBig("Notes");
	private ButtonTextBig btnDelete = new ButtonTextBig("Delete");
	
	private int currentDisplay = reportDisplay;
	
	private MultiLineTextField notes = new MultiLineTextField();
	private TitledPanel notesPanel = new TitledPanel("Notes");
	/**
	 * Stays null until activate has fetched the notes successfully; while it is null, deActivate
	 * saves nothing.
	 */
	private String originalNotes = null;
	

	public MessagesGamePanel()
	{
		// Layout must come first, because setupListeners attaches to reportFilter and
		// messageListTable, which setupLayout creates.
		setupLayout();
		setupListeners();
		
		startDataRefresh();
	}
	
	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		Game.debugMsg("Painting Messages");
	}
	
	@Override
	public void run()
	{
		// No branch handles the notes tab, so a refresh there only calls endDataRefresh; notes are
		// fetched in activate instead.
		if (currentDisplay == reportDisplay)
		{
			SMResponseGeneral response = (SMResponseGeneral)ClientMainPanel.connectionManager.sendRequest(
				ClientMainPanel.initialiseRequest(new RequestPlayerReports()));
			
			if (ClientMainPanel.checkResponse(response, "", "Failed to retrieve reports"))
			{
				// Rows are rebuilt before the filter items, so the rows match the selection that
				// was in force before the rebuild.
				updateMessages();
				updateFilter();				
			}
		}
		else if (currentDisplay == messageDisplay)
		{
			SMResponseGeneral response = (SMResponseGeneral)ClientMainPanel.connectionManager.sendRequest(
				ClientMainPanel.initialiseRequest(new RequestPlayerMessages()));

			if (ClientMainPanel.checkResponse(response, "", "Failed to retrieve messages"))
			{
				// The list is cleared and refilled, so each row is [sender portrait, sender,
				// formatted date, PlayerMessage], and the message object sits in objectColumn for
				// deleting and editing.
				messageListTable.removeAllRows();
				for (MessageBase message: response.getPlayer().getMessages())
				{
					PlayerMessage playerMessage = (PlayerMessage)message;
					SimpleDateFormat dateFormat = new SimpleDateFormat();
					ImageComponent imagePortrait = new ImageComponent();
					
					ClientMainPanel.setPortrait(imagePortrait, playerMessage.getSender());
					
					messageListTableModel.addRow(new Object[]{imagePortrait.getImage(),
						playerMessage.getSender(), dateFormat.format(playerMessage.getDate()),
						playerMessage});
				}
			}
		}

		endDataRefresh();
	}
	
	private void setupLayout()
	{		
		// Setup reports tab
		reportFilter = new ReportFilter();
		reportTableModel = new ReportTableModel();
		reportTable = new ReportTable(reportTableModel);
		reportScrollPane = new ScrollPane(reportTable);
		
		// Setup messages tab		
		messagePanel.setLayout(new GridLayout(1, 2));
		
		messageListTableModel = new MessageListTableModel();
		messageListTable = new MessageListTable(messageListTableModel);

		messagePanel.add(new ScrollPane(messageListTable));
		messagePanel.add(messageEditor);

		// Setup this panel
		setLayout(new BorderLayout());

		footerPanel = new SMPanelListener();
		footerPanel.setLayout(new BorderLayout());
		
		// A blank label takes the first of five grid cells, so the four buttons fill the right
		// four fifths of the row.
		btnPanel.setLayout(new GridLayout(1,5));
		btnPanel.add(new Label(""));
		btnPanel.add(btnReports);
		btnPanel.add(btnMessages);
		btnPanel.add(btnNotes);
		btnPanel.add(btnDelete);
		
		notesPanel.setLayout(new BorderLayout());
		notesPanel.add(notes);
		
		setLayout(); // Set appropriate layout based on which tab is active
	}
	
	/**
	 * Overloads Container.setLayout with no arguments; it adds only the components of the current
	 * tab, so the caller must clear the old ones first, as changeSetup does.
	 */
	private void setLayout()		
	{
		if (currentDisplay == messageDisplay)
		{
			add(messagePanel);
		}
		else if (currentDisplay == notesDisplay)
		{
			add(notesPanel);
		}
		else
		{
			// The filter shares a three-cell grid with two blank labels, so it takes one third of
			// the width above the table.
			SMPanel filterPanel = new SMPanel();
			filterPanel.setLayout(new GridLayout(1,3));
			filterPanel.add(reportFilter);
			
			for (int i = 0; i < 2; i++)
				filterPanel.add(new Label(""));
			
			add(filterPanel, "North");
			add(reportScrollPane);
		}
	}
	
	/**
	 * Does nothing if the tab is already shown, so clicking the active button keeps the layout and
	 * only refreshes the data.
	 */
	private void changeSetup(int newDisplay)
	{
		if (currentDisplay != newDisplay)
		{
			removeAll();
			currentDisplay = newDisplay;
			setLayout();
			repaint();			
		}
	}
	
	private void setupListeners()
	{
		// Add a listener to handle tab changes
		btnReports.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				changeSetup(reportDisplay);
				startDataRefresh();
			}
		});
		
		btnMessages.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				changeSetup(messageDisplay);
				startDataRefresh();
			}
		});
		
		btnNotes.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				changeSetup(notesDisplay);
				startDataRefresh();
			}
		});
		
		btnDelete.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				deleteMessages();
			}
		});
		
		// Add a listener to handle report filter changes
		reportFilter.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if (!updatingFilter)
					updateMessages();
			}
		});
		
		messageListTable.addMouseListener(new MouseListener()
		{
			@Override
			public void mouseReleased(MouseEvent e) {}

			@Override
			public void mouseClicked(MouseEvent e)
			{
				// A single click on a selected row loads that message into the editor beside the
				// list.
				if (e.getClickCount() == 1 && messageListTable.getSelectedRow() >= 0)
				{
					PlayerMessage message = (PlayerMessage)messageListTable.getValueAt(messageListTable.getSelectedRow(), MessageListTableModel.objectColumn);
					messageEditor.setMessage(message);
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {}

			@Override
			public void mouseExited(MouseEvent e) {}

			@Override
			public void mousePressed(MouseEvent e) {}
		});		
	}
	
	private void updateFilter()
	{
		updatingFilter = true;
		reportFilter.updateFilter(getActiveData());
		updatingFilter = false;
	}
	
	/**
	 * Keeps each message whose text contains the filter, ignoring case; for example, filter Fleet
	 * keeps fleet lost but drops Colony founded, and the empty filter from No Filter keeps all.
	 */
	private void updateMessages()
	{
		reportTable.removeAllRows();
		for (MessageBase playerReport: getPlayer().getMessages())
		{
			if (playerReport.getText().toLowerCase().contains(reportFilter.getFilter().toLowerCase()))
			{
				SimpleDateFormat dateFormat = new SimpleDateFormat();
				reportTableModel.addRow(new Object[]{dateFormat.format(playerReport.getDate()), playerReport});
			}
		}
	}
	
	/**
	 * Each selected row adds its object-column value to the request, so several reports or
	 * messages go in one call. The request is sent only if at least one row was selected, and on
	 * success the data is refreshed.
	 */
	protected void deleteMessages()
	{
		SMRequestGeneral request;
		Table messageTable;
		int objectColumn;

		if (currentDisplay == reportDisplay)
		{
			request = ClientMainPanel.initialiseRequest(new RequestPlayerReportDelete());
			messageTable = reportTable;
			objectColumn = ReportTableModel.objectColumn;
		}
		else if (currentDisplay == messageDisplay)
		{
			request = ClientMainPanel.initialiseRequest(new RequestPlayerMessagesRemoval());
			messageTable = messageListTable;
			objectColumn = MessageListTableModel.objectColumn;
		}
		else if (currentDisplay == notesDisplay)
		{
			// The cleared text differs from originalNotes, so deActivate sends the empty notes to
			// the server.
			notes.setText(""); // Clear notes in text box, saved when the panel is deactivated. 
			return;
		}
		else
			return;

		for (int i = 0; i < messageTable.getSelectedRowCount(); i++)
			request.addData(messageTable.getValueAt(messageTable.getSelectedRows()[i], objectColumn));
		
		if (request.getData().size() > 0)
		{
			Response response = ClientMainPanel.connectionManager.sendRequest(request);
			if (ClientMainPanel.checkResponse(response, "", "Messages not deleted"))
				startDataRefresh();
		}
	}

	@Override
	public String getHelp()
	{
		return null;
	}
	
	@Override
	public void deActivate()
	{
		// The update is sent only when the text differs from the text loaded in activate.
		if (originalNotes != null)
		{
			if (!notes.getText().equals(originalNotes))
			{
				// Update the notes
				SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestPlayerNotesUpdate());
				request.addData(notes.getText());
				Response response = ClientMainPanel.connectionManager.sendRequest(request);
				ClientMainPanel.checkResponse(response, "Notes Updated", "Failed to Update Notes");
			}
		}
		// Leaving the reports tab marks the data for refresh.
		if (currentDisplay == reportDisplay)
			setDataRefreshRequired(true);
		
		super.deActivate();
	}

	@Override
	public void activate()
	{
		super.activate();
		
		// Update notes
		Response response = ClientMainPanel.connectionManager.sendRequest(ClientMainPanel.initialiseRequest(new RequestPlayerNotes()));
		
		if (ClientMainPanel.checkResponse(response, "", "Failed to retrieve player notes."))
		{
			// The notes arrive as the first message of the player in the active data; with no
			// messages the box is emptied. The text is then stored as originalNotes, the baseline
			// deActivate compares against.
			if (ClientMainPanel.getActiveData().getPlayer().getMessages().size() > 0)
				notes.setText(((PlayerReport)ClientMainPanel.getActiveData().getPlayer().getMessages().get(0)).getText()); 
			else
				notes.setText("");
			
			originalNotes = notes.getText();
		}
	}
	
	public PlayerMessage getCurrentMessage()
	{
		// Returns null when no row is selected or the object column does not hold a PlayerMessage.
		if (messageListTable.getSelectedRow() >= 0)
		{
			Object o = messageListTable.getValueAt(messageListTable.getSelectedRow(), MessageListTableModel.objectColumn);
			if (o instanceof PlayerMessage)
				return (PlayerMessage)o;
		}
		
		return null;
	}

	@Override
	public boolean isAnimated()
	{
		return false;
	}
	
	public void playerHasNewMessage()
	{
		// Only the messages tab is flagged, since that tab shows private messages.
		if (currentDisplay == messageDisplay)
			setDataRefreshRequired(true);
	}

	/**
	 * Prepares a blank message to the receiver, makes this the shown game panel and switches to
	 * the messages tab without starting a refresh.
	 */
	public void setupMessage(Player receiver)
	{
		messageEditor.setNewMessage(receiver);
		ClientMainPanel.setGamePanel(this);
		changeSetup(messageDisplay);
	}
}
