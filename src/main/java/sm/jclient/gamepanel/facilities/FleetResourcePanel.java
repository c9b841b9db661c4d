/*
 * A resource panel for a fleet, where each gauge's maximum is the fleet's cargo capacity for that
 * gauge's cargo key.
 */
package sm.jclient.gamepanel.facilities;

import sm.fleet.Fleet;
import sm.jclient.gauge.ResourceGauge;

public class FleetResourcePanel extends AbsResourcePanel {

	private static final long serialVersionUID = 1L;

	public FleetResourcePanel(Fleet fleet) {

		super(fleet);
		
	}
	
	protected void setupGauge(ResourceGauge gauge) {
		
		gauge.setMax(colonyOrLocation.getCargoMax(gauge.getCargoKey()));

	}

}
