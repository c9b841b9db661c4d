/*
 * Table model for the purchase list: four fixed columns, and no cell editable by the user.
 */
package sm.jclient.gamepanel.shipdesign;

import javax.swing.table.DefaultTableModel;

public class ShipDesignBuyTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Zero-based index of the "Cost" column, which is third in the constructor's order; it must
	 * move if the columns are reordered.
	 */
	public static final int costColumn = 2;
	
	public ShipDesignBuyTableModel() {   
		super();   
		addColumn("Design Name");
		addColumn("Owner");
		addColumn("Cost");
		addColumn("Build Time");
	}
   
	public boolean isCellEditable(final int row, final int column) {   
		return false;   
	}   
}
