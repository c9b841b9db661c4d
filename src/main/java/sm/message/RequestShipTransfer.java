/*
 * Asks the fleet processor to move the given ships into the target fleet, returning only pass or
 * failure.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.Ship;
import sm.fleet.Fleet;
import sm.processing.ProcessorManager;

public class RequestShipTransfer extends SMRequestNoDataReturn {
	
	private static final long serialVersionUID = -496967062043632330L;
	/**
	 * Both fields are final, set once in the constructor and passed unchanged to transferShips.
	 */
	private final Fleet transferTo;
	private final List<Ship> ships;
	
	public RequestShipTransfer(Fleet transferTo, List<Ship> ships) {
		this.transferTo = transferTo;
		this.ships = ships;
	}
	public Fleet getTransferTo() { return transferTo; }
	public List<Ship> getShips() { return ships; }
	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getFleetProcessor().transferShips(data, transferTo, ships);
	}
}
