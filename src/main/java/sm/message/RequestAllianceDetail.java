/*
 * Loads the details of one alliance into the ActiveData through the alliance processor. The
 * alliance id is fixed when the request is constructed.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAllianceDetail extends SMRequest<ResponseAllianceDetail> {

	private static final long serialVersionUID = 1424578309518753396L;
	/**
	 * Set only by the constructor and never changed afterwards.
	 */
	private long allianceId;
	
	public RequestAllianceDetail(long id) {
		allianceId = id;
	}
	
	@Override
	protected void processBody(ResponseAllianceDetail response,	ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().getDetail(allianceId, data);
	}

	@Override
	protected ResponseAllianceDetail generateResponse() {
		return new ResponseAllianceDetail();
	}

}
