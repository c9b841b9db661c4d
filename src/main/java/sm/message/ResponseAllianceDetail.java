/*
 * Returns the player and the last alliance in the active data's list. process unpacks each
 * member's data, merges the player, then removes that alliance and adds it back through
 * addAlliance.
 */
package sm.message;

import sm.ActiveData;
import sm.alliance.Alliance;
import sm.player.Player;

public class ResponseAllianceDetail extends SMResponse {
	
	private static final long serialVersionUID = 8767347685084986045L;
	private Player player;
	private Alliance alliance;
	
	public ResponseAllianceDetail() {
		
	}
	
	@Override
	public void buildData(ActiveData data, int processorIndex) {
		player = data.getPlayer();
		alliance = data.getAlliances().get(data.getAlliances().size() - 1);
	}
	
	@Override
	public void process(ActiveData data) throws Exception {
		for (Player p : alliance.getPlayers()) p.unpackData();
		data.amalgamatePlayer(this.player);
		data.getAlliances().remove(alliance);
		data.addAlliance(alliance);
	}
}
