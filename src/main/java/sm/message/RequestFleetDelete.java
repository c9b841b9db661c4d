/*
 * Disbands the carried fleet by first adding it to the ActiveData and then calling disbandFleet
 * with only that data.
 */
package sm.message;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.processing.ProcessorManager;

public class RequestFleetDelete extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = 4991249912338610770L;
	private Fleet fleet;

	public RequestFleetDelete(Fleet f)
	{
		fleet = f;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		// disbandFleet takes no fleet argument, so the fleet must be in data before the call.
		data.addFleet(fleet);
		ProcessorManager.getProcessor(index).getFleetProcessor().disbandFleet(data);
	}
}
