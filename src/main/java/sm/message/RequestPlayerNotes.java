/*
 * Reads the player's notes into ActiveData through the notes DAO and returns only the player
 * object. On receipt that player is merged back with amalgamatePlayer; no extra data slots are
 * used.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestPlayerNotes extends SMRequestGeneral {
    
	private static final long serialVersionUID = -7288060549611571341L;

	@Override
	public void buildActiveData(SMResponseGeneral response, ActiveData activeData) throws Exception {
		activeData.amalgamatePlayer(response.getPlayer());
	}

	@Override
	public void buildResponseData(SMResponseGeneral response, ActiveData activeData, int processorIndex) {
		response.setPlayer(activeData.getPlayer());
	}

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOPlayerNotes().getByPlayer(activeData);		
	}

	@Override
	public boolean isWrite() {
		return false;
	}

}
