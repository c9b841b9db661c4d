/*
 * A read-only table model with columns for design name, cost, command points and build time; rows
 * are added by the code that uses it.
 */
package sm.jclient.gamepanel.ship;

import javax.swing.table.DefaultTableModel;

public class UpgradeShipTableModel extends DefaultTableModel
{
    private static final long serialVersionUID = 2935532850387345126L;

    public UpgradeShipTableModel()
    {
        addColumn("Design Name");
        addColumn("Cost");
        addColumn("Command Points");
        addColumn("Build Time");
    }

    /**
     * Every cell refuses edits, so the table only displays its values.
     */
    @Override
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
