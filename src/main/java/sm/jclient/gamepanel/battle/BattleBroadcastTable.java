/*
 * Read-only Swing table for broadcast battles. It renders every column in the large font through
 * one shared renderer and sizes columns using the index constants of BattleBroadcastTableModel.
 */
package sm.jclient.gamepanel.battle;

import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import sm.client.ClientReferenceData;
import sm.jclient.DefaultTableCellRenderer;
import sm.jclient.Table;

public class BattleBroadcastTable extends Table
{
	private static final long serialVersionUID = 1L;

	public BattleBroadcastTable(TableModel tableModel)
	{
		super(tableModel);
		setRowHeight(24);

		DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
		cellRenderer.setFont(ClientReferenceData.LARGE_FONT);
		// Columns are read when the table is built, so the model must already hold its columns;
		// any added later keep the default renderer.
		for (int i=0; i<getColumnCount(); i++)
		{
			TableColumn tableColumn = getColumnModel().getColumn(i);
			tableColumn.setCellRenderer(cellRenderer);
		}

		// Only the event column has a minimum width and no maximum, so it takes up extra space
		// while date and size stay within their bounds.
		getColumnModel().getColumn(BattleBroadcastTableModel.viewBattleColumn).setMinWidth(400);

		getColumnModel().getColumn(BattleBroadcastTableModel.dateColumn).setMinWidth(120);
		getColumnModel().getColumn(BattleBroadcastTableModel.dateColumn).setMaxWidth(200);
		getColumnModel().getColumn(BattleBroadcastTableModel.dateColumn).setPreferredWidth(150);

		getColumnModel().getColumn(BattleBroadcastTableModel.sizeColumn).setMinWidth(120);
		getColumnModel().getColumn(BattleBroadcastTableModel.sizeColumn).setMaxWidth(400);
		getColumnModel().getColumn(BattleBroadcastTableModel.sizeColumn).setPreferredWidth(200);
	}

	public BattleBroadcastTableModel getBattleBroadcastTableModel()
	{
		// The cast throws ClassCastException if the table was built with any other model.
		return (BattleBroadcastTableModel)getModel();
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
