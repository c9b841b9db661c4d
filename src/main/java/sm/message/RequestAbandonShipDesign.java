/*
 * Passes the requesting player's list of ship designs to the design processor. A non-null error
 * string marks the response as failed and carries the message back.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.ShipDesign;
import sm.processing.ProcessorManager;

public class RequestAbandonShipDesign extends SMRequestNoDataReturn {

	private static final long serialVersionUID = -4746040750531920255L;
	/**
	 * Filled by callers through getDesigns, which returns this same list rather than a copy.
	 */
	private ArrayList<ShipDesign> designs = new ArrayList<ShipDesign>();
	
	public List<ShipDesign> getDesigns() {
		return designs;
    }

	@Override
	protected void processBody(SMResponseNoDataReturn response,	ActiveData data, int processorIndex) throws Exception {
		String error = ProcessorManager.getProcessor(processorIndex).getDesignProcessor().process(getPlayerId(), designs);
		if (error != null) {
			response.setMessage(error);
			response.setPass(false);
		}
	}
}
