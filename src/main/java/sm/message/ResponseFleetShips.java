/*
 * Returns the player, players, fleets, salvage fields and designs. process rebuilds local state in
 * order: merge the player, clear fleets and ships, take the sent maps, add the fleets, unpack
 * players, refill ships from the fleets, then merge systems and relink leaders and location
 * controllers.
 */
package sm.message;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import sm.ActiveData;
import sm.Salvage;
import sm.ShipDesign;
import sm.fleet.Fleet;
import sm.player.Player;

public class ResponseFleetShips extends SMResponse {
	
	private static final long serialVersionUID = -1881227115320896483L;
	private boolean update;
	private Player player;
	private Map<Long, Player> players;
	private Fleet selectedFleet;
	private List<Fleet> fleets;
	private Map<Long, Salvage> salvageFields;
	private Map<Long, ShipDesign> designs;
	
	public ResponseFleetShips() {
		
	}
	public Fleet getSelectedFleet() { return selectedFleet; }
	public void setSelectedFleet(Fleet fleet) { selectedFleet = fleet; }
	public boolean isUpdate() { return update; }
	public void setUpdate(boolean update) { this.update = update; }
	@Override
	public void buildData(ActiveData data, int processorIndex) throws SQLException {
		player = data.getPlayer();
		players = data.getPlayers();
		fleets = data.getFleets();
		salvageFields = data.getSalvageFields();
		designs = data.getDesignsMap();
	}
	
	@Override
	public void process(ActiveData data) throws Exception {
		data.amalgamatePlayer(this.player);
		// Clearing first makes the received fleets replace the old ones instead of adding to them.
		data.getFleetsMap().clear();
		data.getShips().clear();
		// A null map keeps the local one; fleets has no such check and must be non-null.
		if (players != null) data.setPlayers(players);
		fleets.forEach(f -> data.addFleet(f));
		if (salvageFields != null) data.setSalvageFields(salvageFields);
		if (designs != null) data.setDesigns(designs);
		for (Player player : data.getPlayers().values()) player.unpackData();
		for (Fleet fleet : data.getFleets()) data.getShips().addAll(fleet.getFleetObjects());
		data.amalgamateStarSystemsAndLocations();
		data.resetStarSystems();
		data.linkShipsToLeaders();
		data.linkLocationControllers(true);
	}
}
