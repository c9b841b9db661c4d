/*
 * Sets each resource gauge of a trading location to that location's required cargo per day and its
 * maximum cargo.
 */
package sm.jclient.gamepanel.facilities;

import sm.jclient.gauge.ResourceGauge;
import sm.location.TradingLocation;

public class LocationResourcePanel extends AbsResourcePanel 
{
	private static final long serialVersionUID = 1L;

	public LocationResourcePanel(TradingLocation location)
	{
		super(location);
	}
	
	@Override
	protected void setupGauge(ResourceGauge gauge)
	{
		// The gauge's own cargo key picks which cargo's required and maximum figures are read.
		gauge.setRqd(colonyOrLocation.getCargoRequiredPerDay(gauge.getCargoKey(), null));
		gauge.setMax(colonyOrLocation.getCargoMax(gauge.getCargoKey()));
	}

	
}
