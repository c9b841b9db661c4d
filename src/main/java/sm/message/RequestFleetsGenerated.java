/*
 * Asks the fleet generator for fleets built from a FleetGeneratable at the given level and returns
 * that list in the ResponseFleetsGenerated.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.fleet.FleetGeneratable;
import sm.processing.ProcessorManager;

public class RequestFleetsGenerated extends SMRequest<ResponseFleetsGenerated>
{
	private static final long serialVersionUID = -2901291021753724206L;
	private FleetGeneratable fleetGeneratable;
	private int level;
	
	public RequestFleetsGenerated(FleetGeneratable fleetGeneratable, int level)
	{
		this.fleetGeneratable = fleetGeneratable;
		this.level = level;
	}

	@Override
	protected void processBody(ResponseFleetsGenerated response, ActiveData data, int index) throws Exception
	{		
		List<Fleet> fleets = ProcessorManager.getProcessor(index).getFleetGenerator().getGeneratedFleets(data, fleetGeneratable, level);
		// Clears the player on each generated fleet before the list goes into the response, so no
		// Player object is attached to them; an empty list is simply passed on.
		fleets.forEach(f -> f.setPlayer(null));
		response.setFleets(fleets);
	}

	@Override
	protected ResponseFleetsGenerated generateResponse()
	{
		return new ResponseFleetsGenerated();
	}
}
