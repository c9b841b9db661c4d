/*
 * Fetches another player's details. processBody passes the first request data item, a Player, to
 * the player processor, which fills ActiveData. buildResponseData sends the own player plus one
 * list of the loaded players, and buildActiveData reverses this on receipt.
 */
package sm.message;

import java.util.ArrayList;

import sm.ActiveData;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestPlayerDetail extends SMRequestGeneral {
    
	private static final long serialVersionUID = 3978161913230110476L;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void buildActiveData(SMResponseGeneral response, ActiveData activeData) throws Exception {
		activeData.amalgamatePlayer(response.getPlayer());
		// Data slot 0 is the players list added in buildResponseData; for example, three loaded
		// players arrive as one three-element ArrayList.
		activeData.setPlayers((ArrayList) response.getData().get(0));
		activeData.convertToObjects();
	}

	@Override
	public void buildResponseData(SMResponseGeneral response, ActiveData activeData, int processorIndex) {
		response.setPlayer(activeData.getPlayer());
		response.addData(new ArrayList<>(activeData.getPlayers().values()));
	}
	

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().getPlayerDetailOther(activeData, (Player) getData().get(0));
	}

	@Override
	public boolean isWrite() {
		return false;
	}

}
