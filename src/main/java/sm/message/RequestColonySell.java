/*
 * Sends one colony id and the ActiveData to the colony processor's sell. The result reaches the
 * caller only through the shared no-data response or an exception.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestColonySell extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = 7712174861614346876L;
	protected long colonyId;
	
	public RequestColonySell(long id)
	{
		colonyId = id;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getColonyProcessor().sell(data, colonyId);
	}
}
