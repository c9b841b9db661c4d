/*
 * Accepts an invitation to the alliance set through setAlliance. A non-null error from the
 * alliance processor fails the response and carries the message.
 */
package sm.message;

import sm.ActiveData;
import sm.alliance.Alliance;
import sm.processing.ProcessorManager;

public class RequestAlliancePlayerAccept extends SMRequestNoDataReturn {

	private static final long serialVersionUID = -3715549199574676616L;
	/**
	 * Stays null unless setAlliance is called before processing.
	 */
	private Alliance alliance;
	
	@Override
	protected void processBody(SMResponseNoDataReturn response,	ActiveData data, int processorIndex) throws Exception {
		String error = ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().acceptInvite(alliance, data);
		if (error != null) {
			response.setPass(false);
			response.setMessage(error);
		}
	}

	public void setAlliance(Alliance alliance) {
		this.alliance = alliance;
	}
}
