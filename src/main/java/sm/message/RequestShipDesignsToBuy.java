/*
 * Fetches the ship designs the player may buy, using the general response's data list as
 * transport. buildResponseData packs the player, all players as a list in slot 0 and the designs
 * map in slot 1, and buildActiveData unpacks those slots in the same order.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sm.ActiveData;
import sm.ShipDesign;
import sm.player.Player;
import sm.processing.ProcessorManager;

public class RequestShipDesignsToBuy extends SMRequestGeneral {

	private static final long serialVersionUID = 878767256159904366L;

	@Override
	public void buildActiveData(SMResponseGeneral response, ActiveData data) throws Exception {
		data.amalgamatePlayer(response.getPlayer());
		List<Player> players;
		// A null slot 0 counts as no players, so the loop below does nothing.
		if ((players = (List<Player>) response.getData().get(0)) == null) players = new ArrayList<>();
		for (Player player : players) {
			player.unpackData();
			data.getPlayers().put(player.getId(), player);
		}
		Map<Long, ShipDesign> designs;
		// A null slot 1 empties the local designs map instead of keeping old entries.
		if ((designs = (Map<Long, ShipDesign>) response.getData().get(1)) == null) {
			data.getDesignsMap().clear();
		} else data.setDesigns(designs);
		for (ShipDesign design : data.getDesigns()) design.setBuilder(data.getPlayer());
	}
	
	@Override
	public void buildResponseData(SMResponseGeneral response, ActiveData data, int processorIndex) {
		response.setPlayer(data.getPlayer());
		List<Player> players = new ArrayList<>(data.getPlayers().size());
		players.addAll(data.getPlayers().values());
		response.addData(players);
		response.addData(data.getDesignsMap());
	}
	
	@Override
	protected void processBody(SMResponseGeneral response, ActiveData data, int processorIndex) throws Exception {
		String error;
		// A non-null result is an error text that fails the response and becomes its message; null
		// leaves it passing.
		if ((error = ProcessorManager.getProcessor(processorIndex).getDesignProcessor().getBuyDesignList(data)) != null) {
			response.setPass(false);
			response.setMessage(error);
		}
	}

	@Override
	public boolean isWrite() {
		return false;
	}
}
