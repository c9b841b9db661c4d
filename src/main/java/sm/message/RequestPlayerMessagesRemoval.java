/*
 * Deletes the player's messages named by the whole request data list; as a RequestNoDataReturn it
 * sends no data back.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestPlayerMessagesRemoval extends RequestNoDataReturn {
    
	private static final long serialVersionUID = -5934496678136137202L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOPlayerMessage().delete(activeData.getPlayer(), getData());
	}

}
