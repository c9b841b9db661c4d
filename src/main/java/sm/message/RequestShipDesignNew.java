/*
 * Sends a ship design to be created by the selected processor's design processor against the
 * active data.
 */
package sm.message;

import sm.ActiveData;
import sm.ShipDesign;
import sm.processing.ProcessorManager;

public class RequestShipDesignNew extends SMRequest<ResponseShipDesignNew> {
	
	private static final long serialVersionUID = 5014144125495629065L;
	private ShipDesign design;
	
	public RequestShipDesignNew(ShipDesign design) {
		this.design = design;
	}

	@Override
	protected ResponseShipDesignNew generateResponse() {
		return new ResponseShipDesignNew();
	}

	@Override
	protected void processBody(ResponseShipDesignNew response, ActiveData data, int processorIndex) throws Exception {
		// The design that create returns, not the submitted one, is put on the response.
		ShipDesign newDesign = ProcessorManager.getProcessor(processorIndex).getDesignProcessor().create(design, data);
		response.setNewDesign(newDesign);
	}
}
