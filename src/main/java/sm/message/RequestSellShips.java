/*
 * Sells the listed ships through the fleet processor for the requesting player's ActiveData and
 * replies with an SMResponseAmalgamatePlayer.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.Ship;
import sm.processing.ProcessorManager;

public class RequestSellShips extends SMRequest <SMResponseAmalgamatePlayer> {

	private static final long serialVersionUID = 6213438486480322817L;
	
	private List<Ship> ships = new ArrayList<Ship>();
	
	/**
	 * Returns the live list rather than a copy, so callers add the ships to sell here; a request
	 * whose list is never filled passes an empty list.
	 */
	public List<Ship> getShips() {
		return ships;
	}

	@Override
	protected void processBody(SMResponseAmalgamatePlayer response, ActiveData activeData, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getFleetProcessor().sellShips(activeData, ships);
	}

	@Override
	protected SMResponseAmalgamatePlayer generateResponse() {
		return new SMResponseAmalgamatePlayer();
	}

}
