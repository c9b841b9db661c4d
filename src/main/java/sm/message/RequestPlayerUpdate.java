/*
 * Overrides process itself, so this class does not take the inherited processBody route, and its
 * empty processBody is not called from here.
 */
package sm.message;

import sm.ActiveData;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestPlayerUpdate extends RequestNoDataReturn {

	private static final long serialVersionUID = -6451104625597156236L;
	
	@Override
	public Response process(int processorIndex) throws Exception {
	
		Player player = (Player) getData().get(0);
		
		String extra;
		
		// Slot 1 is optional: data of [player] gives a null extra, while [player, "x"] passes "x".
		if (getData().size() > 1) {
			extra = (String) getData().get(1);
		} else {
			extra = null;
		}
		
		String msg = ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().updatePlayer(player, getPlayerId(), extra);
		
		Response result = new Response();
		
		// A non-null string from updatePlayer becomes the failure text; null leaves the default
		// Response.
		if (msg != null) {
			result.setPass(false);
			result.setMessage(msg);
		}
		
		return result;
	}

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
	}

}
