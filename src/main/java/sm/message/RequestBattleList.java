/*
 * Read-only request whose body loads battles into the ActiveData through the view-battle DAO's
 * getListByPlayer. The ResponseBattleList from generateResponse is not filled here, and subclasses
 * override processBody to change the lookup.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestBattleList extends SMRequest<ResponseBattleList>
{
	private static final long serialVersionUID = -4777756394968394882L;

	@Override
	public ResponseBattleList generateResponse()
	{
		return new ResponseBattleList();
	}
	
	@Override
	protected void processBody(ResponseBattleList response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getDAOViewBattle().getListByPlayer(data);
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
