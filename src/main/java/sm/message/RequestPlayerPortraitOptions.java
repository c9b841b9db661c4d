/*
 * Loads portrait options through the portrait option DAO, passing true, and then sets the
 * response's player field directly to the player held in ActiveData.
 */
package sm.message;

import java.io.IOException;

import sm.ActiveData;
import sm.SMException;
import sm.processing.ProcessorManager;

public class RequestPlayerPortraitOptions extends SMRequest <ResponsePlayerPortraitOptions> {

	private static final long serialVersionUID = 1793740646615507700L;

	@Override
	protected ResponsePlayerPortraitOptions generateResponse() throws IOException, SMException {
		return new ResponsePlayerPortraitOptions();
	}
	
	@Override
	protected void processBody(ResponsePlayerPortraitOptions response,	ActiveData activeData, int processorIndex) throws Exception {
		
		ProcessorManager.getProcessor(processorIndex).getDAOPlayerPortraitOption().getByPlayer(activeData, true);
		response.player = activeData.getPlayer();
	}

}
