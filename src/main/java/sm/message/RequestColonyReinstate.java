/*
 * Sends one colony id and the ActiveData to the colony processor's reinstate. The outcome travels
 * only through the shared no-data response or a thrown exception.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestColonyReinstate extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = -2478260325490514470L;
	protected long colonyId;
	
	public RequestColonyReinstate(long id)
	{
		colonyId = id;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getColonyProcessor().reinstate(data, colonyId);
	}
}
