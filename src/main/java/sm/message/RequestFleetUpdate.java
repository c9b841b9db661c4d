/*
 * Saves changes to the carried fleet through the fleet processor's updateFleet, passing the
 * ActiveData and the updateAsteroidFailure flag unchanged.
 */
package sm.message;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.processing.ProcessorManager;

public class RequestFleetUpdate extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = -4794339709448459027L;
	protected Fleet fleet;
	/**
	 * Protected, like fleet, so subclasses and classes in this package can read both values.
	 */
	protected boolean updateAsteroidFailure;
	
	public RequestFleetUpdate(Fleet f, boolean updateAsteroidFailure)
	{
		fleet = f;
		this.updateAsteroidFailure = updateAsteroidFailure;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getFleetProcessor().updateFleet(data, fleet, updateAsteroidFailure);
	}
}
