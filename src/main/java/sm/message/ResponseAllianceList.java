/*
 * Returns the player and the whole alliance list; process merges the player and replaces the local
 * alliance list with the received one.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.alliance.Alliance;
import sm.player.Player;

public class ResponseAllianceList extends SMResponse {
	
	private static final long serialVersionUID = -55187221509171508L;
	private Player player;
	private List<Alliance> allianceList;
	
	public ResponseAllianceList() {
		
	}
	
	@Override
	public void buildData(ActiveData data, int processorIndex) {
		player = data.getPlayer();
		allianceList = data.getAlliances();
	}
	
	@Override
	public void process(ActiveData data) throws Exception {
		data.amalgamatePlayer(this.player);
		data.setAlliances(allianceList);
	}
}
