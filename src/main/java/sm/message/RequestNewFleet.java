/*
 * Asks the fleet processor to create a fleet from the requesting player's ActiveData and returns
 * that fleet in a ResponseNewFleet. isWrite is not overridden here, so the inherited value
 * applies.
 */
package sm.message;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.processing.ProcessorManager;

public class RequestNewFleet extends SMRequest <ResponseNewFleet> {

	private static final long serialVersionUID = -3799961114481548635L;

	@Override
	protected void processBody(ResponseNewFleet response, ActiveData activeData, int processorIndex) throws Exception {
		
		Fleet newFleet = ProcessorManager.getProcessor(processorIndex).getFleetProcessor().newFleetRequest(activeData);
		
		response.setNewFleet(newFleet);
		
	}

	@Override
	protected ResponseNewFleet generateResponse() {
		return new ResponseNewFleet();
	}

}
