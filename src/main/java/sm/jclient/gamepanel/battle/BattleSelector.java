package sm.jclient.gamepanel.battle;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;

import sm.Game;
import sm.battle.ViewBattle;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.ButtonTextBig;
import sm.jclient.CheckBox;
import sm.jclient.CheckBoxTableCellEditor;
import sm.jclient.CheckBoxTableCellRenderer;
import sm.jclient.DefaultTableCellRenderer;
import sm.jclient.Label;
import sm.jclient.ScrollPane;
import sm.jclient.Table;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestBattleBroadcast;
import sm.message.RequestBattleList;
import sm.message.RequestBattleRemoval;
import sm.message.RequestViewBattleBroadcastUpdate;
import sm.message.RequestViewBattleSaveUpdate;
import sm.message.Response;
import sm.message.ResponseBattleList;
import sm.message.SMRequestGeneral;

/**
 * The View Event screen. It lists the player's own events, whose Save and Broadcast ticks can be
 * changed and which can be deleted, and the events other players broadcast. A double-click on an
 * event opens it in WatchBattle.
 */
public class BattleSelector extends GamePanel
{
	private static final long serialVersionUID = 1L;

	private BattleSelectionTableModel battleTableModel = new BattleSelectionTableModel();
	private Table battleTable = new Table(battleTableModel);
	private BattleBroadcastTableModel broadcastTableModel = new BattleBroadcastTableModel();
	private BattleBroadcastTable broadcastTable = new BattleBroadcastTable(broadcastTableModel);
	private ButtonTextBig btnDelete = new ButtonTextBig("Delete");

	public BattleSelector()
	{
		setupLayout();
		setupListeners();
		startDataRefresh();
	}

	private void setupLayout()
	{
		// Styled like BattleBroadcastTable, with the tick columns drawn and edited as check boxes.
		battleTable.setRowHeight(24);
		DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
		cellRenderer.setFont(ClientReferenceData.LARGE_FONT);
		for (int i = 0; i < battleTable.getColumnCount(); i++)
		{
			battleTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
		}
		battleTable.getColumnModel().getColumn(BattleSelectionTableModel.viewBattleColumn).setMinWidth(400);
		for (int column : new int[]{BattleSelectionTableModel.saveColumn, BattleSelectionTableModel.broadcastColumn})
		{
			battleTable.getColumnModel().getColumn(column).setCellRenderer(new CheckBoxTableCellRenderer());
			battleTable.getColumnModel().getColumn(column).setCellEditor(new CheckBoxTableCellEditor());
			battleTable.getColumnModel().getColumn(column).setPreferredWidth(100);
			battleTable.getColumnModel().getColumn(column).setMaxWidth(100);
		}
		battleTable.getColumnModel().getColumn(BattleSelectionTableModel.dateColumn).setMinWidth(120);
		battleTable.getColumnModel().getColumn(BattleSelectionTableModel.dateColumn).setPreferredWidth(150);
		battleTable.getColumnModel().getColumn(BattleSelectionTableModel.sizeColumn).setMinWidth(120);
		battleTable.getColumnModel().getColumn(BattleSelectionTableModel.sizeColumn).setPreferredWidth(200);

		TitledPanel battlePanel = new TitledPanel("Your Events");
		battlePanel.setLayout(new BorderLayout());
		battlePanel.add(new ScrollPane(battleTable), BorderLayout.CENTER);

		TitledPanel broadcastPanel = new TitledPanel("Broadcast Events");
		broadcastPanel.setLayout(new BorderLayout());
		broadcastPanel.add(new ScrollPane(broadcastTable), BorderLayout.CENTER);

		setLayout(new GridLayout(2, 1));
		add(battlePanel);
		add(broadcastPanel);

		btnPanel.setLayout(new GridLayout(1, 3));
		btnPanel.add(new Label(""));
		btnPanel.add(btnDelete);
		btnPanel.add(new Label(""));
	}

	private void setupListeners()
	{
		btnDelete.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				deleteBattles();
			}
		});

		battleTable.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int row = battleTable.rowAtPoint(e.getPoint());
				int column = battleTable.columnAtPoint(e.getPoint());
				// Double-clicks on the tick columns only tick.
				if (e.getClickCount() == 2 && row >= 0 && !battleTableModel.isCellEditable(row, column))
				{
					ClientMainPanel.navigateWatchBattle((ViewBattle)battleTableModel.getValueAt(row, BattleSelectionTableModel.viewBattleColumn));
				}
			}
		});

		broadcastTable.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int row = broadcastTable.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && row >= 0)
				{
					ClientMainPanel.navigateWatchBattle((ViewBattle)broadcastTableModel.getValueAt(row, BattleBroadcastTableModel.viewBattleColumn));
				}
			}
		});
	}

	@Override
	public void run()
	{
		// Rows are about to go, so a tick still being edited is closed first.
		if (battleTable.isEditing())
		{
			battleTable.getCellEditor().stopCellEditing();
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat();

		ResponseBattleList response = (ResponseBattleList)sendRequest(new RequestBattleList());
		if (ClientMainPanel.checkResponse(response, "", "Events not retrieved"))
		{
			battleTable.removeAllRows();
			for (ViewBattle viewBattle : response.getBattles())
			{
				battleTableModel.addRow(new Object[]{viewBattle, createSaveCheckBox(viewBattle), createBroadcastCheckBox(viewBattle),
						dateFormat.format(viewBattle.getBattleDate()), Game.formatBytes(viewBattle.getBattleSize())});
			}
		}

		response = (ResponseBattleList)sendRequest(new RequestBattleBroadcast());
		if (ClientMainPanel.checkResponse(response, "", "Broadcast events not retrieved"))
		{
			broadcastTable.removeAllRows();
			for (ViewBattle viewBattle : response.getBattles())
			{
				broadcastTableModel.addRow(new Object[]{viewBattle, dateFormat.format(viewBattle.getBattleDate()),
						Game.formatBytes(viewBattle.getBattleSize())});
			}
		}

		endDataRefresh();
	}

	/**
	 * The check box is the cell value; the cell editor hands it the clicks, and it tells the server.
	 */
	private CheckBox createSaveCheckBox(final ViewBattle viewBattle)
	{
		final CheckBox checkBox = new CheckBox();
		checkBox.setSelected(viewBattle.getSave());
		checkBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				viewBattle.setSave(checkBox.isSelected());
				SMRequestGeneral request = new RequestViewBattleSaveUpdate();
				request.addData(viewBattle);
				sendRequestNoWaitWithRollback(request);
			}
		});
		return checkBox;
	}

	private CheckBox createBroadcastCheckBox(final ViewBattle viewBattle)
	{
		final CheckBox checkBox = new CheckBox();
		checkBox.setSelected(viewBattle.isBroadcast());
		checkBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				viewBattle.setBroadcast(checkBox.isSelected());
				SMRequestGeneral request = new RequestViewBattleBroadcastUpdate();
				request.addData(viewBattle);
				sendRequestNoWaitWithRollback(request);
			}
		});
		return checkBox;
	}

	/**
	 * Deletes the selected events of the player's own list. With no selection nothing is sent.
	 */
	private void deleteBattles()
	{
		RequestBattleRemoval request = new RequestBattleRemoval();
		for (int row : battleTable.getSelectedRows())
		{
			request.getList().add((ViewBattle)battleTableModel.getValueAt(row, BattleSelectionTableModel.viewBattleColumn));
		}

		if (!request.getList().isEmpty())
		{
			Response response = sendRequest(request);
			if (ClientMainPanel.checkResponse(response, "Events deleted", "Events not deleted"))
			{
				startDataRefresh();
			}
		}
	}

	@Override
	public void deActivate()
	{
		// The lists are reloaded each time the screen is opened again.
		setDataRefreshRequired(true);
		super.deActivate();
	}

	@Override
	public String getHelp()
	{
		return "Double-click\tWatch Event\n\n" + super.getHelp();
	}

	@Override
	public boolean isAnimated()
	{
		return false;
	}
}
