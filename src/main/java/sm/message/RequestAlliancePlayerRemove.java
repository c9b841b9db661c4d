/*
 * Removes the player set through setPlayer from an alliance. A non-null error from the alliance
 * processor fails the response and carries the message.
 */
package sm.message;

import sm.ActiveData;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestAlliancePlayerRemove extends SMRequestNoDataReturn {

	private static final long serialVersionUID = -6264307477762169011L;
	/**
	 * Stays null unless setPlayer is called before processing.
	 */
	private Player player;
	
	@Override
	protected void processBody(SMResponseNoDataReturn response,	ActiveData data, int processorIndex) throws Exception {
		String error = ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().removeMember(player, data);
		if (error != null) {
			response.setPass(false);
			response.setMessage(error);
		}		
	}
	
	public void setPlayer(Player player) {
		this.player = player;
	}
}
