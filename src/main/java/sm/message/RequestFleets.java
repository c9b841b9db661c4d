/*
 * Read-only request that loads the player's fleets into the ActiveData through the fleet DAO's
 * getByPlayer, with false as its flag. The ResponseFleets is created but nothing is set on it
 * here.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestFleets extends SMRequest<ResponseFleets>
{
	private static final long serialVersionUID = -2901291021753724206L;

	@Override
	protected void processBody(ResponseFleets response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getDAOFleet().getByPlayer(data, false);
	}

	@Override
	protected ResponseFleets generateResponse()
	{
		return new ResponseFleets();
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
