/*
 * Sends the active data's designs as a list. On receipt, each design is added to the local data
 * with the local player set as its builder.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.ShipDesign;

public class ResponseBuyShipDesigns extends SMResponse {
	
	private static final long serialVersionUID = 7928483207010718577L;
	private List<ShipDesign> list;
	
	public ResponseBuyShipDesigns() {
		super();
	}
	public List<ShipDesign> getDesigns() { return list; }
	@Override
	public void buildData(ActiveData data, int processorIndex) {
		list = new ArrayList<>(data.getDesigns());
	}

	@Override
	public void process(ActiveData oldData) {
		for (ShipDesign design : list) {
			oldData.addDesign(design);
			design.setBuilder(oldData.getPlayer());
		}
	}
}
