package sm.jclient.gamepanel.shipdesign;

import sm.jclient.Tree;
import sm.jclient.equipment.EquipmentTreeModel;

/**
 * Tree of the equipment the selected hull accepts, grouped by kind. The root (the hull) is hidden
 * and every kind is open.
 */
public class EquipmentTree extends Tree {

    private static final long serialVersionUID = -5210947035862209553L;

    public EquipmentTree(EquipmentTreeModel model) {
        super(model);
        setRootVisible(false);
        // Expanding a row adds rows below it, so the count is read again on every pass.
        for (int row = 0; row < getRowCount(); row++) {
            expandRow(row);
        }
    }
}
