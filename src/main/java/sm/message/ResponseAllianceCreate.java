/*
 * Returns the player after an alliance is created; process merges that player into the local
 * active data with amalgamatePlayer.
 */
package sm.message;

import sm.ActiveData;
import sm.player.Player;

public class ResponseAllianceCreate extends SMResponse {
	
	private static final long serialVersionUID = 1137217114922119644L;
	private Player player;
	
	public ResponseAllianceCreate() {
		
	}
	
	@Override
	public void buildData(ActiveData data, int processorIndex) {
		player = data.getPlayer();
	}
	
	@Override
	public void process(ActiveData data) throws Exception {
		data.amalgamatePlayer(player);
	}
}
