/*
 * Keeps the list request's response type and read-only flag, but loads battles through
 * getListByBroadcast instead of getListByPlayer.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestBattleBroadcast extends RequestBattleList
{
	private static final long serialVersionUID = -6653695756818661944L;

	@Override
	protected void processBody(ResponseBattleList r, ActiveData d, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getDAOViewBattle().getListByBroadcast(d);
	}
}
