/*
 * Sends a message to one named player: data slot 0 is the receiver's username and slot 1 is the
 * text.
 */
package sm.message;

import sm.ActiveData;
import sm.player.Player;
import sm.player.PlayerMessage;
import sm.processing.ProcessorManager;

public class RequestSendMessage extends RequestNoDataReturn {
    
	private static final long serialVersionUID = 1902223198641684978L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		// With data of only ["bob"], the size is 1 and the request fails here before any lookup.
		if (getData().size() < 2) {
			response.setMessage("No message to send");
			response.setPass(false);
			return;
		}
		String name = (String) getData().get(0);
		Player receiver = ProcessorManager.getProcessor(processorIndex).getDAOPlayer().getByUsername(name, activeData);
		if (receiver == null) {
			response.setMessage("Player not found");
			response.setPass(false);
			return;
		}
		String text = (String) getData().get(1);
		// The message is built from the sender, the looked-up receiver, an empty string and the
		// text, and then the receiver is written through the message DAO.
		new PlayerMessage(activeData.getPlayer(), receiver, "", text);
		ProcessorManager.getProcessor(processorIndex).getDAOPlayerMessage().putByPlayer(receiver);
	}

}
