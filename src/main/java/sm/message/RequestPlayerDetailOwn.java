/*
 * Loads the requesting player's own profile. Three DAO calls read the player description, the
 * uploaded portrait and the alliance invites into ActiveData and its player. Only the player
 * object goes back in the response, and buildActiveData merges it into the local player with
 * amalgamatePlayer.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestPlayerDetailOwn extends SMRequestGeneral {
    
	private static final long serialVersionUID = 5454722715418417807L;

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
		ProcessorManager.getProcessor(processorIndex).getDAOPlayerDescription().getByPlayer(activeData);
		ProcessorManager.getProcessor(processorIndex).getDAOPlayer().getPortraitUpload(activeData.getPlayer());
		ProcessorManager.getProcessor(processorIndex).getDAOAllianceInvite().getByPlayer(activeData, false);
	}

	@Override
	public boolean isWrite() {
		return false;
	}

}
