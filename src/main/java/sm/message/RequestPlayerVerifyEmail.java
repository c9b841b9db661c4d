/*
 * Checks the e-mail verification code given at construction against the requesting player through
 * the player processor; no data is returned.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestPlayerVerifyEmail extends SMRequestNoDataReturn {

	private static final long serialVersionUID = 2333200563439846232L;

	private String code;
	
	public RequestPlayerVerifyEmail(String code) {
		this.code = code;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData activeData, int processorIndex)	throws Exception {
		ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().verifyEmail(activeData.getPlayer(), code);
	}

}
