/*
 * Deletes the player's reports named by the full request data list; as a RequestNoDataReturn it
 * sends no data back.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestPlayerReportDelete extends RequestNoDataReturn {
    
	private static final long serialVersionUID = 690550875090097776L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOPlayerReport().delete(activeData.getPlayer(), getData());
	}

}
