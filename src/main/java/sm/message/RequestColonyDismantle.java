/*
 * Dismantles the colony with the given id through dismantleColonyByRequest. The Colony that call
 * returns is stored in the ResponseColonyDismantle.
 */
package sm.message;

import sm.ActiveData;
import sm.Colony;
import sm.processing.ProcessorManager;

public class RequestColonyDismantle extends SMRequest<ResponseColonyDismantle>
{
	private static final long serialVersionUID = 3468464517129622553L;
	/**
	 * Protected, so subclasses and classes in this package can read the id.
	 */
	protected long colonyId;
	
	public RequestColonyDismantle(long id)
	{
		colonyId = id;
	}
	
	@Override
	public ResponseColonyDismantle generateResponse()
	{
		return new ResponseColonyDismantle();
	}
	
	@Override
	protected void processBody(ResponseColonyDismantle response, ActiveData data, int index) throws Exception
	{
		Colony colony = ProcessorManager.getProcessor(index).getColonyProcessor().dismantleColonyByRequest(data, colonyId);
		response.setColony(colony);
	}
}
