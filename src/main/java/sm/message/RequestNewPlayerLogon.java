/*
 * Creates and stores a player, then logs it on at once, returning the same ResponseLogon shape as
 * an ordinary logon.
 */
package sm.message;

import sm.ActiveData;
import sm.Game;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestNewPlayerLogon extends RequestFromClient {

	private static final long serialVersionUID = 3410313810059889012L;

	private Player player;
	
	public RequestNewPlayerLogon(Player incomingPlayer) {
		player = incomingPlayer;
	}

	@Override
	public Response process(int processorIndex) {

		Game.debugMsg("Request New Player");
		
		ResponseLogon response = new ResponseLogon();
		
		try {

			// Creation runs before logon, and logon is passed true here where RequestLogon passes
			// false.
			ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().createPlayerAndUpdateDB(player);
		
			ActiveData activeData = new ActiveData();
		
			ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().logon(player, true, activeData);			
					
			response.buildData(activeData, processorIndex);
			
		} catch (Exception e) {
			
			// Any Exception is printed and turned into a failed response instead of being
			// rethrown, so the caller still gets a ResponseLogon back.
			e.printStackTrace();
			
			response.setMessage(e.getMessage());
			response.setPass(false);
			
		}
		
		return response;
		
	}

	@Override
	public boolean isWrite() {
		return false;
	}

}
