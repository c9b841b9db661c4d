/*
 * Logs an existing player on, using a fresh ActiveData that the player processor fills, then
 * builds a ResponseLogon from that data. On failure the response is marked failed with the
 * exception message, but the exception still propagates to the caller.
 */
package sm.message;

import sm.ActiveData;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestLogon extends RequestFromClient {

	private static final long serialVersionUID = -5574011561831976198L;
	
	private Player player;
	
	public RequestLogon(Player incomingPlayer) {
		player = incomingPlayer;
	}

	@Override
	public Response process(int processorIndex) throws Exception {

		ResponseLogon response = new ResponseLogon();
		
		try {
		
			ActiveData activeData = new ActiveData();
		
			ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().logon(player, false, activeData);
					
			response.buildData(activeData, processorIndex);
			
		} catch (Exception e) {
			
			response.setPass(false);
			response.setMessage(e.getMessage());
			throw e;
		
		}
		
		return response;
		
	}

	@Override
	public boolean isWrite() {
		return false;
	}

}
