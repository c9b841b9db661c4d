/*
 * Sends one colony id and the ActiveData to the colony processor's devolve. The result reaches the
 * caller only through the shared no-data response or a thrown exception.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestColonyDevolve extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = -3263627708961136430L;
	protected long colonyId;
	
	public RequestColonyDevolve(long id)
	{
		colonyId = id;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getColonyProcessor().devolve(data, colonyId);
	}
}
