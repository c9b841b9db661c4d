/*
 * Stores an uploaded portrait for the requesting player and records on that player that a new
 * portrait exists.
 */
package sm.message;

import sm.ActiveData;
import sm.SMException;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestPlayerPortraitUpload extends RequestNoDataReturn {
    
	private static final long serialVersionUID = -2781087918829400684L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		Player uploaded = (Player) getData().get(0);
		// The ids are compared before any write, so a Player belonging to someone else stops the
		// request with an SMException and nothing is stored.
		if (uploaded.getId() != activeData.getPlayer().getId()) {
			throw new SMException("Portraits can only be uploaded for yourself");
		}
		ProcessorManager.getProcessor(processorIndex).getDAOPlayer().putPortrait(uploaded, true);
		activeData.getPlayer().getProfileFields().setNewPortrait(true);
		// The flags are set before putByPK, so the saved player includes them.
		activeData.getPlayer().setUpdateSettings(true);
		ProcessorManager.getProcessor(processorIndex).getDAOPlayer().putByPK(activeData.getPlayer());		
	}

}
