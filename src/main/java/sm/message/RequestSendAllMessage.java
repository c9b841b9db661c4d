/*
 * Sends one text to every player, and only a sender from the ADMINISTRATION house may do so.
 */
package sm.message;

import sm.ActiveData;
import sm.player.Player;
import sm.player.PlayerMessage;
import sm.processing.ProcessorManager;
import sm.refdata.House;

public class RequestSendAllMessage extends RequestNoDataReturn {
    
	private static final long serialVersionUID = 875890383346075196L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		// A sender from any other house gets a failed response, and nothing is loaded or written.
		if (activeData.getPlayer().getHouse() != House.ADMINISTRATION) {
			response.setMessage("You do not have permission");
			response.setPass(false);
			return;
		}
		String text = (String) getData().get(0);
		// All players are loaded into a separate ActiveData, so the sender's own ActiveData does
		// not receive them.
		ActiveData processData = new ActiveData();
		ProcessorManager.getProcessor(processorIndex).getDAOPlayer().getAll(processData, false);
		for (Player player : processData.getPlayers().values()) {
			new PlayerMessage(activeData.getPlayer(), player, "", text);
			ProcessorManager.getProcessor(processorIndex).getDAOPlayerMessage().putByPlayer(player);
		}
	}

}
