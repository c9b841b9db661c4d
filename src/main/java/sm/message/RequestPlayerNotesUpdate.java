/*
 * Stores new notes for the player; request data slot 0 must be the note text as a String, or the
 * cast fails.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestPlayerNotesUpdate extends RequestNoDataReturn {
    
	private static final long serialVersionUID = 1473114050461014461L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOPlayerNotes().put(activeData.getPlayer(), (String) getData().get(0));
	}

}
