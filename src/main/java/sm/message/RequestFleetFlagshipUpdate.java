/*
 * Changes which ship is a fleet's flagship by passing the fleet id and the flagship id, with the
 * ActiveData, to updateFlagshipRequest.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestFleetFlagshipUpdate extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = 496903169697487525L;
	private long fleetId;
	/**
	 * The flagship id is an int while the fleet id is a long; both are passed on unchanged.
	 */
	private int flagshipId;
	
	public RequestFleetFlagshipUpdate(long fleetId, int flagshipId)
	{
		this.fleetId = fleetId;
		this.flagshipId = flagshipId;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getFleetProcessor().updateFlagshipRequest(data, fleetId, flagshipId);
	}
}
