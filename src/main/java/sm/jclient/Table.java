package sm.jclient;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Transparent table in the game's colours. Columns cannot be reordered, because callers address
 * them by index.
 */
public class Table extends JTable {
	private static final long serialVersionUID = 1L;

	public Table(TableModel tableModel) {
		super(tableModel);
		setOpaque(false);
		setFillsViewportHeight(true);
		setShowGrid(false);
		setFont(ClientReferenceData.DEFAULT_FONT);
		setRowHeight(getFontMetrics(getFont()).getHeight());
		setForeground(Game.UNSELECTED);
		setSelectionForeground(Color.BLACK);
		setSelectionBackground(Game.HEADER_LABEL);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer());

		JTableHeader header = getTableHeader();
		header.setBackground(Game.HEADER_LABEL);
		header.setForeground(Game.HEADER_TEXT);
		header.setFont(ClientReferenceData.DEFAULT_BOLD_FONT);
		header.setReorderingAllowed(false);
	}

	/**
	 * The model must be a DefaultTableModel, or this throws ClassCastException.
	 */
	public void removeAllRows() {
		((DefaultTableModel) getModel()).setRowCount(0);
	}
}
