/*
 * Read-only request that loads all locations into the ActiveData through the location DAO's
 * getAll, with true as its flag. The ResponseFleetGeneratables is created empty and is not touched
 * in processBody.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestFleetGeneratables extends SMRequest<ResponseFleetGeneratables>
{
	private static final long serialVersionUID = -2901291021753724206L;

	@Override
	protected void processBody(ResponseFleetGeneratables response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getDAOLocation().getAll(data, true);
	}

	@Override
	protected ResponseFleetGeneratables generateResponse()
	{
		return new ResponseFleetGeneratables();
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
