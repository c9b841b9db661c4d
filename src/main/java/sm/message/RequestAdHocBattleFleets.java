/*
 * Has the fleet DAO of the chosen processor gather ad hoc battle fleets into the ActiveData. The
 * response object is left exactly as generateResponse built it.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAdHocBattleFleets extends SMRequest<ResponseAdHocBattleFleets> {

	private static final long serialVersionUID = -7115786825901966943L;

	@Override
	public ResponseAdHocBattleFleets generateResponse() {
		return new ResponseAdHocBattleFleets();
	}

	@Override
	protected void processBody(ResponseAdHocBattleFleets response,	ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOFleet().getAdHocBattleFleets(data);
	}
}
