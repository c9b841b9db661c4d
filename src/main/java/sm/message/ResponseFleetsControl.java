/*
 * Sends a fleet list and, on receipt, links each fleet into the local data. A fleet's star system
 * and player are swapped for local copies when their ids exist, or registered otherwise. Location
 * controllers are relinked once after all fleets are added.
 */
package sm.message;

import java.sql.SQLException;
import java.util.List;

import sm.ActiveData;
import sm.fleet.Fleet;

public class ResponseFleetsControl extends SMResponse {
	
	private static final long serialVersionUID = 2908542796116733474L;
	private List<Fleet> fleets;
	
	@Override
	public void buildData(ActiveData data, int processorIndex) throws SQLException {
		fleets = data.getFleets();
	}
	
	@Override
	public void process(ActiveData oldData) throws Exception {
		for (Fleet fleet : fleets) {
			if (oldData.getStarSystems().containsKey(fleet.getStarSystem().getIdInt())) {
				fleet.setStarSystem(oldData.getStarSystems().get(fleet.getStarSystem().getIdInt()));
			}
			else oldData.getStarSystems().put(fleet.getStarSystem().getIdInt(), fleet.getStarSystem());
			// Runs after the system swap, so the origin is looked up by id among the local
			// system's locations.
			fleet.setOrigin(fleet.getStarSystem().getLocations().get(fleet.getOrigin().getId()));
			if (oldData.getPlayers().containsKey(fleet.getPlayer().getId())) fleet.setPlayer(oldData.getPlayers().get(fleet.getPlayer().getId()));
			else oldData.getPlayers().put(fleet.getPlayer().getId(), fleet.getPlayer());
			oldData.addFleet(fleet);
		}
		oldData.linkLocationControllers(true);
	}
}
