/*
 * Read-only request that loads the player's colonies, buildings and player techs into one
 * ActiveData through three DAOs, then sorts the buildings.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestColBuildTech extends SMRequest<SMResponse>
{
	private static final long serialVersionUID = -1124519062312325789L;

	@Override
	public SMResponse generateResponse()
	{
		// The return type is SMResponse, but the object is always a ResponseColBuildTech.
		return new ResponseColBuildTech();
	}

	@Override
	protected void processBody(SMResponse response, ActiveData data, int index) throws Exception
	{
		ProcessorManager p = ProcessorManager.getProcessor(index);
		p.getDAOColony().getByPlayer(data);
		p.getDAOBuilding().getByPlayer(data);
		p.getDAOPlayerTech().getByPlayer(data);
		// Sorting comes after the building load, so it works on the buildings already placed in
		// data.
		p.getBuildingProcessor().sortBuildings(data);
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
