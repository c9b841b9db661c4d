/*
 * Runs an ad hoc battle on the chosen processor from this request's data payload. The timeout is
 * raised from the base 20 seconds to 180.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAdHocBattleProcess extends RequestNoDataReturn {

	private static final long serialVersionUID = 2978955140536182661L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData data,	int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getServerBattle().processAdhocBattle(getData(), data);
	}

	@Override
	public int getTimeout() {
		return 180 * 1000; // Milliseconds, 180 secs
	}
}
