/*
 * Creates an alliance for the player held in the ActiveData through the alliance processor, and
 * answers with a fresh ResponseAllianceCreate.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAllianceCreate extends SMRequest<ResponseAllianceCreate> {

	private static final long serialVersionUID = -6948191763959776755L;
	
	@Override
	protected void processBody(ResponseAllianceCreate response,	ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().createAlliance(data.getPlayer());
	}

	@Override
	protected ResponseAllianceCreate generateResponse() {
		return new ResponseAllianceCreate();
	}
}
