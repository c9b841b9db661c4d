/*
 * Reports a dismantled colony; setColony must run before buildData. buildData clears the player's
 * colony map and the colony's location, keeping only the location id. process merges the player,
 * finds that location in the current star system, removes the colony from the player, and removes
 * the colony and its buildings from the location.
 */
package sm.message;

import sm.ActiveData;
import sm.Colony;
import sm.building.Building;
import sm.location.TradingLocation;
import sm.player.Player;

public class ResponseColonyDismantle extends SMResponse {
	
	private static final long serialVersionUID = 218142495637970322L;
	private Player player;
	private Colony colony;
	private long locationId;

	public ResponseColonyDismantle() {
		
	}

	@Override
	public void buildData(ActiveData data, int processorIndex) {
		player = data.getPlayer();
		player.setColoniesMap(null);
		locationId = colony.getLocation().getId();
		colony.setLocation(null);
	}

	void setColony(Colony colony) {
		this.colony = colony;
	}

	@Override
	public void process(ActiveData data) throws Exception {
		data.amalgamatePlayer(this.player);
		// The location found under this id is cast to TradingLocation.
		TradingLocation location = (TradingLocation) data.getStarSystem().getLocations().get(locationId);
		data.getPlayer().getColonies().remove(colony);
		for (Building building : colony.getBuildings()) location.getBuildings().remove(building);
		location.getColonies().remove(colony);
	}
}
