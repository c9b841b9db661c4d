/*
 * Creates a player account through the player processor's validating path without logging the
 * player on. On failure the message and pass flag are recorded on the local Response and the
 * exception is rethrown, so callers see the exception rather than that Response.
 */
package sm.message;

import sm.Game;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestNewPlayer extends RequestFromClient  {

	private static final long serialVersionUID = 236375968774182645L;
	
	private Player player;
	
	public RequestNewPlayer(Player incomingPlayer) {
		player = incomingPlayer;
	}

	@Override
	public Response process(int processorIndex) throws Exception {

		Game.debugMsg("Processing " + this.toString() + " for username=" + player.getName());
	
		Response response = new Response();
		
		try {

			ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().createPlayerWithValidation(player);
	
		} catch (Exception e) {
			
			response.setMessage(e.getMessage());
			response.setPass(false);
			throw e;
			
		}
		
		return response;
		
	}

}
