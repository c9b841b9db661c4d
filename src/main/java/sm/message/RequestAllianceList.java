/*
 * Lists alliances by loading the alliance DAO's high scores into the ActiveData, and answers with
 * a fresh ResponseAllianceList.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestAllianceList extends SMRequest<ResponseAllianceList> {

	private static final long serialVersionUID = 3659679601366971345L;
	
	@Override
	protected void processBody(ResponseAllianceList response,	ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getDAOAlliance().getHighScores(data);
	}

	@Override
	protected ResponseAllianceList generateResponse() {
		return new ResponseAllianceList();
	}

}
