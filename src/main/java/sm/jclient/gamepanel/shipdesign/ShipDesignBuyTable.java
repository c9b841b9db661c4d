/*
 * A thin Table subclass for the design purchase list that only hands its model to Table.
 */
package sm.jclient.gamepanel.shipdesign;

import javax.swing.table.TableModel;

import sm.jclient.Table;

public class ShipDesignBuyTable extends Table {
	private static final long serialVersionUID = 1L;

	public ShipDesignBuyTable(final TableModel tableModel) {
		super(tableModel);  
	}
}
