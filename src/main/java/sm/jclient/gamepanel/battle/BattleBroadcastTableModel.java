/*
 * Three-column model whose columns are added in the order the index constants 0, 1 and 2 name;
 * reordering them means updating those constants.
 */
package sm.jclient.gamepanel.battle;

import javax.swing.table.DefaultTableModel;

public class BattleBroadcastTableModel extends DefaultTableModel
{
	private static final long serialVersionUID = 1L;
	static final int viewBattleColumn = 0;
	static final int dateColumn = 1;
	static final int sizeColumn = 2;
	
	public BattleBroadcastTableModel()
	{
		addColumn("Event");
		addColumn("Date");
		addColumn("File Size");
	}
}
