/*
 * Defines the four fixed, read-only columns of the alliance list: a blank-headed rank column,
 * Alliance, Members and Score.
 */
package sm.jclient.gamepanel.alliances;

import javax.swing.table.DefaultTableModel;

public class AllianceListTableModel extends DefaultTableModel{
	private static final long serialVersionUID = 1L;
	/**
	 * Index of the column holding the Alliance object itself.
	 */
	public final static int objectColumn = 1;
  public AllianceListTableModel() {
    addColumn("");
    addColumn("Alliance");
    addColumn("Members");
    addColumn("Score");
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    return false;
  }
}
