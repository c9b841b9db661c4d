/*
 * Defines the read-only member table columns: a blank-headed first column, Player and Score.
 */
package sm.jclient.gamepanel.alliances;

import javax.swing.table.DefaultTableModel;

public class AllianceMemberTableModel extends DefaultTableModel {
    private static final long serialVersionUID = 1L;

    /**
     * Index of the Player column.
     */
    public final static int objectColumn = 1;

    public AllianceMemberTableModel() {
        addColumn("");
        addColumn("Player");
        addColumn("Score");
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
