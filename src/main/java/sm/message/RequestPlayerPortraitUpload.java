package sm.message;

import sm.ActiveData;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestPlayerPortraitUpload extends RequestNoDataReturn {
    
	private static final long serialVersionUID = -2781087918829400684L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOPlayer().putPortrait((Player) getData().get(0), true);
		activeData.getPlayer().getProfileFields().setNewPortrait(true);
		activeData.getPlayer().setUpdateSettings(true);
		ProcessorManager.getProcessor(processorIndex).getDAOPlayer().putByPK(activeData.getPlayer());		
	}

}
