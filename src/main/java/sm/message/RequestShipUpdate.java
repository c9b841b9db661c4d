/*
 * Collects ships through addShip, then hands the whole list with the current player to the ship
 * processor's general update.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.Ship;
import sm.processing.ProcessorManager;

public class RequestShipUpdate extends SMRequestNoDataReturn {
	
	private static final long serialVersionUID = 4579951814029510462L;
	/**
	 * Starts empty, so a request with no ships added sends an empty list.
	 */
	private List<Ship> ships = new ArrayList<>();
	
	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getShipProcessor().generalUpdate(data.getPlayer(), ships);
	}
	
	public void addShip(Ship ship) { ships.add(ship); }
	
	public List<Ship> getShips() { return ships; }
}
