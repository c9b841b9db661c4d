/*
 * Five-column model for battle selection whose column order matches the index constants; only the
 * save and broadcast cells can be edited.
 */
package sm.jclient.gamepanel.battle;

import javax.swing.table.DefaultTableModel;

public class BattleSelectionTableModel extends DefaultTableModel
{
	private static final long serialVersionUID = -2574428020187806206L;
	static final int viewBattleColumn = 0;
	static final int saveColumn = 1;
	static final int broadcastColumn = 2;
	static final int dateColumn = 3;
	static final int sizeColumn = 4;
	
	public BattleSelectionTableModel()
	{
		addColumn("Event");
		addColumn("Save");
		addColumn("Broadcast");
		addColumn("Date");
		addColumn("File Size");
	}
	
	/**
	 * Returns true for the save and broadcast columns in any row, and false for every other
	 * column.
	 */
	public boolean isCellEditable(int row, int column)
	{
		if (column == saveColumn || column == broadcastColumn)
			return true;
		else
			return false;
	}

}
