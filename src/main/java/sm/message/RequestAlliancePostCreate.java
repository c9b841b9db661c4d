/*
 * Creates an alliance post from the ActiveData through the alliance processor, and answers with a
 * fresh ResponseAlliancePostCreate.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAlliancePostCreate extends SMRequest<ResponseAlliancePostCreate>{

	private static final long serialVersionUID = -2109859246487209420L;

	@Override
	protected void processBody(ResponseAlliancePostCreate response,	ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().createPost(data);
	}

	@Override
	protected ResponseAlliancePostCreate generateResponse() {
		return new ResponseAlliancePostCreate();
	}

}
