/*
 * Resource panel for a colony: each gauge starts with its maximum set to the colony's daily
 * requirement for that cargo.
 */
package sm.jclient.gamepanel.facilities;

import sm.Colony;
import sm.jclient.gauge.ResourceGauge;

public class ColonyResourcePanel extends AbsResourcePanel {

	private static final long serialVersionUID = 1L;

	public ColonyResourcePanel(final Colony colony) {
		super(colony);
	}	
	
	@Override
	protected void setupGauge(final ResourceGauge gauge) {
		gauge.setMax(colonyOrLocation.getCargoRequiredPerDay(gauge.getCargoKey(), null));
	}	
}
