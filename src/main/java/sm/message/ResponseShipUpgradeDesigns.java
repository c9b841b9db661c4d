/*
 * Copies the active data's designs into a list that starts empty, for the client to read with
 * getDesigns; process leaves client data untouched.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.ShipDesign;

public class ResponseShipUpgradeDesigns extends SMResponse {
	private static final long serialVersionUID = -126354320283353988L;

	private List<ShipDesign> designs = new ArrayList<>();

	@Override
	public void process(ActiveData oldData) {
	}

	@Override
	public void buildData(ActiveData data, int processorIndex) {
		// Appends rather than replaces, so a second call would add the designs again.
		designs.addAll(data.getDesigns());
	}

	@SuppressWarnings("unused")
	public List<ShipDesign> getDesigns() {
		return designs;
	}
}
