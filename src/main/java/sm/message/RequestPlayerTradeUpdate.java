/*
 * A request that returns no data and whose processBody leaves the response and ActiveData
 * untouched.
 */
package sm.message;

import sm.ActiveData;

public class RequestPlayerTradeUpdate extends RequestNoDataReturn {

	private static final long serialVersionUID = -619543805143944919L;
	
	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws Exception {
	}
}
