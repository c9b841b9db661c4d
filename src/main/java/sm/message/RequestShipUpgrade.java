package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.Ship;
import sm.processing.ProcessorManager;

/**
 * upgrades a list of ships to a given design.
 *
 */
public class RequestShipUpgrade extends SMRequestNoDataReturn {
	
	private static final long serialVersionUID = -2120788487338746231L;
	private long designId;
	private List<Ship> ships;
	
	/**
	 * @param id - the id of the design to upgrade the ships to.
	 * @param shipList - the ships to upgrade; copied into a new list.
	 */
	public RequestShipUpgrade(long id, List<Ship> shipList) {
		designId = id;
		// Because of the copy, later changes to the caller's list do not alter what this request
		// sends.
		ships = new ArrayList<>(shipList);
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int processorIndex) throws Exception {
		// The processor receives the design id and the copied list.
		ProcessorManager.getProcessor(processorIndex).getShipProcessor().upgradeShip(data, designId, ships);
	}
}
