/*
 * Read-only two-column model; the Message column holds the report object itself, and deletion
 * reads it back through objectColumn.
 */
package sm.jclient.gamepanel.messages;

import javax.swing.table.DefaultTableModel;

public class ReportTableModel extends DefaultTableModel
{
	private static final long serialVersionUID = 1L;
	public static final int objectColumn = 1;

	public ReportTableModel()
	{
		super();
		addColumn("Date");
		addColumn("Message");
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
