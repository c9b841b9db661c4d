/*
 * Forwards the requesting player's id and the stored location id to the player processor's
 * acknowledgeLocation.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAcknowledgeLocation extends SMRequestNoDataReturn {

	private static final long serialVersionUID = -6080030905583791997L;
	private long locationId;

	public RequestAcknowledgeLocation(long locationId) {
		this.locationId = locationId;
	}
	
	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int processorIndex)	throws Exception {
		ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().acknowledgeLocation(getPlayerId(), locationId);
	}
}
