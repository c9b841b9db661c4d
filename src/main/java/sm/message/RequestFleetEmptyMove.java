/*
 * Moves the carried fleet to the target location through moveEmptyFleet. Both objects are passed
 * as sent, together with the ActiveData, and no response field is set.
 */
package sm.message;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.processing.ProcessorManager;

public class RequestFleetEmptyMove extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = 1409856670736116L;
	private Fleet fleet;
	private Location target;

	public RequestFleetEmptyMove(Fleet f, Location l)
	{
		fleet = f;
		target = l;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getFleetProcessor().moveEmptyFleet(fleet, target, data);
	}
}
