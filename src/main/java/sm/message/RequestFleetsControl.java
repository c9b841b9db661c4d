/*
 * Read-only request that adds the fleets the player controls to the ActiveData through
 * addPlayerControlFleets. The ResponseFleetsControl from generateResponse is not filled in
 * processBody.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestFleetsControl extends SMRequest<ResponseFleetsControl>
{
	private static final long serialVersionUID = 543899831996202174L;

	@Override
	protected ResponseFleetsControl generateResponse()
	{
		return new ResponseFleetsControl();
	}

	@Override
	protected void processBody(ResponseFleetsControl response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getFleetProcessor().addPlayerControlFleets(data);
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
