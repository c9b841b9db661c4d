/*
 * Sends the player compressed. On receipt, only its colonies and researches are copied onto the
 * local player, after which star systems and locations are merged and colony links are reset.
 */
package sm.message;

import sm.ActiveData;
import sm.player.Player;

public class ResponseColBuildTech extends SMResponse {
	
	private static final long serialVersionUID = -4400603269127330989L;
	private byte[] playerBytes;
	
	public ResponseColBuildTech() {}
	
	@Override
	public void buildData(ActiveData data, int processorIndex) throws Exception {
		playerBytes = compressor.zipToBytes(data.getPlayer());
	}
	
	@Override
	public void process(ActiveData data) throws Exception {
		Player player = (Player) compressor.unzipToObject(playerBytes);
		data.getPlayer().setColoniesMap(player.getColoniesMap());
		data.getPlayer().setResearches(player.getResearches());
		data.amalgamateStarSystemsAndLocations();
		data.resetColonyLinks();
	}
}
