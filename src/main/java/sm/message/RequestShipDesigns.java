/*
 * Read-only request that has the ship design DAO look up designs by player against the active
 * data, with ResponseShipDesigns as its response type.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestShipDesigns extends SMRequest<ResponseShipDesigns> {
	
	private static final long serialVersionUID = 3707067675402637411L;

	@Override 
	public ResponseShipDesigns generateResponse() {
		return new ResponseShipDesigns();
	}
	
	@Override 
	protected void processBody(ResponseShipDesigns response, ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOShipDesign().getByPlayer(data);
	}

	@Override
	public boolean isWrite() {
		return false;
	}
}
