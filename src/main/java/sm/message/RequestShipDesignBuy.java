/*
 * Buys a ship design for the requesting player. The design processor returns either error text or
 * null. The response carries the player, the players map and a list copy of the designs.
 */
package sm.message;

import java.util.ArrayList;

import sm.ActiveData;
import sm.ShipDesign;
import sm.processing.ProcessorManager;

public class RequestShipDesignBuy extends SMRequestGeneral {

	private static final long serialVersionUID = -1312919130187892964L;
	
	@Override
	public void buildActiveData(SMResponseGeneral response, ActiveData activeData) {
		activeData.getPlayer().setCredits(response.getPlayer().getCredits());
		activeData.getPlayer().setCommandPoints(response.getPlayer().getCommandPoints());
	}

	@Override
	public void buildResponseData(SMResponseGeneral response, ActiveData activeData, int processorIndex) {
		response.setPlayer(activeData.getPlayer());
		// Slot 0 holds the players map itself and slot 1 the designs list. buildActiveData reads
		// neither slot and only copies credits and command points from the returned player.
		response.addData(activeData.getPlayers());
		response.addData(new ArrayList<>(activeData.getDesigns()));
	}

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
		String error = ProcessorManager.getProcessor(processorIndex).getDesignProcessor().buyDesign(activeData.getPlayer(), (ShipDesign) getData().get(0));
		if (error != null) {
			response.setPass(false);
			response.setMessage(error);
		}
	}

}
