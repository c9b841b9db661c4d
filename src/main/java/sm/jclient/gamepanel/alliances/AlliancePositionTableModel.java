/*
 * Defines the read-only post table columns: a blank-headed first column, Player and Post.
 */
package sm.jclient.gamepanel.alliances;

import javax.swing.table.DefaultTableModel;

public class AlliancePositionTableModel extends DefaultTableModel {
  private static final long serialVersionUID = 1L;
	/**
	 * Named indexes for the player and post cells, matching the order of the addColumn calls.
	 */
	public final static int playerColumn = 1;
	public final static int postColumn = 2;

	public AlliancePositionTableModel() {
		addColumn("");
		addColumn("Player");
		addColumn("Post");
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
