/*
 * Has the location processor of the chosen processor gather battle locations into the ActiveData.
 * The response object is left exactly as generateResponse built it.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAdHocBattleLocations extends SMRequest<ResponseAdHocBattleLocations> {

	private static final long serialVersionUID = 1589116156995734110L;

	@Override
	public ResponseAdHocBattleLocations generateResponse() {
		return new ResponseAdHocBattleLocations();
	}

	@Override
	protected void processBody(ResponseAdHocBattleLocations response,	ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getLocationProcessor().getBattleLocations(data);
	}
}
