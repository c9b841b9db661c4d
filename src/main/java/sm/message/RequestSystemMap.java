/*
 * Read-only request that lets the system map processor's getSystemMap work on the active data,
 * with ResponseSystemMap as its response type.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestSystemMap extends SMRequest<ResponseSystemMap> {
	
	private static final long serialVersionUID = 3912543899742820777L;

	@Override
	protected ResponseSystemMap generateResponse() {
		return new ResponseSystemMap();
	}
	
	@Override
	protected void processBody(ResponseSystemMap response, ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getSystemMapProcessor().getSystemMap(data);
	}
	
	@Override
	public boolean isWrite() {
		return false;
	}

}
