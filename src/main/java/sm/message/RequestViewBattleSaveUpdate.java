/*
 * Hands the current player and a view battle to the view battle processor's save update; any error
 * text it returns fails the response.
 */
package sm.message;

import sm.ActiveData;
import sm.battle.ViewBattle;
import sm.processing.ProcessorManager;

public class RequestViewBattleSaveUpdate extends RequestNoDataReturn {

	private static final long serialVersionUID = 4816327085673984246L;

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData data, int processorIndex) throws Exception {
		String error;
		// Reads the battle from the first data entry, which must be a ViewBattle.
		if ((error = ProcessorManager.getProcessor(processorIndex).getViewBattleProcessor().viewBattleSaveUpdate(data.getPlayer(), (ViewBattle) getData().get(0))) != null) {
			response.setPass(false);
			response.setMessage(error);
		}
	}

}
