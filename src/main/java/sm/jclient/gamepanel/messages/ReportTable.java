/*
 * Table for reports with tall rows, a narrow date column and a wide message column.
 */
package sm.jclient.gamepanel.messages;

import javax.swing.table.TableModel;

import sm.jclient.Table;

public class ReportTable extends Table
{
	private static final long serialVersionUID = 1L;

	public ReportTable(TableModel tableModel)
	{
		super(tableModel);
		
		setRowHeight(60);
		
		getColumnModel().getColumn(0).setPreferredWidth(100);
		getColumnModel().getColumn(1).setPreferredWidth(800);

	}

}
