/*
 * Sends the player without its colony map and the new colony, whose location is swapped for a
 * TradingLocationFinder holding only the id; setColony must run before buildData.
 */
package sm.message;

import sm.ActiveData;
import sm.Colony;
import sm.location.TradingLocation;
import sm.location.TradingLocationFinder;
import sm.player.Player;

public class ResponseCreateNewColony extends SMResponse {
	
	private static final long serialVersionUID = -7338415150359427975L;
	private Player player;
	private Colony colony;

	public ResponseCreateNewColony() {
		
	}

	@Override
	public void buildData(ActiveData data, int processorIndex) {
		player = data.getPlayer();
		player.setColoniesMap(null);
		colony.setLocation(new TradingLocationFinder(colony.getLocation().getId()));
	}

	void setColony(Colony colony) {
		this.colony = colony;
	}

	@Override
	public void process(ActiveData data) throws Exception {
		data.amalgamatePlayer(this.player);
		// The finder's id is resolved back to the system's real location before the colony is
		// added to the received player.
		colony.setLocation((TradingLocation) data.getLocationsInSystem().get(colony.getLocation().getId()));
		player.addColony(colony);
	}
}
