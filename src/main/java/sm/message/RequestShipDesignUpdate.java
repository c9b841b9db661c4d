/*
 * Sends a changed ship design. processBody gets the updated version from the design processor, and
 * buildResponseData later copies it onto the response.
 */
package sm.message;

import sm.ActiveData;
import sm.ShipDesign;
import sm.processing.ProcessorManager;

public class RequestShipDesignUpdate extends SMRequest<ResponseShipDesignUpdate> {
	
	private static final long serialVersionUID = 7854165068625060057L;
	private ShipDesign design;
	/**
	 * Transient, so it is not serialized. It only passes the update result from processBody to
	 * buildResponseData.
	 */
	private transient ShipDesign newVersion;
	
	public RequestShipDesignUpdate(ShipDesign design) {
		this.design = design;
	}

	@Override
	protected ResponseShipDesignUpdate generateResponse() {
		return new ResponseShipDesignUpdate();
	}

	@Override
	protected void processBody(ResponseShipDesignUpdate response, ActiveData data, int processorIndex) throws Exception {
		newVersion = ProcessorManager.getProcessor(processorIndex).getDesignProcessor().update(data, design);
	}
	
	@Override
	protected void buildResponseData(ResponseShipDesignUpdate response, ActiveData data, int processorIndex) {
		response.setNewVersion(newVersion);
	}
}
