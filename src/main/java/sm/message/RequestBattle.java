/*
 * Asks the server for one battle by id. processBody passes the id and the request's ActiveData to
 * getViewBattle on the indexed processor's view-battle processor, and leaves the response object
 * unchanged.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestBattle extends SMRequest<ResponseBattle>
{
	private static final long serialVersionUID = 8228114527740947446L;
	/**
	 * Battle id taken from the constructor; it is the only value the request sends on.
	 */
	private long id;

	public RequestBattle(long vbId)
	{
		id = vbId;
	}
	
	@Override
	public ResponseBattle generateResponse()
	{
		return new ResponseBattle();
	}	
	
	@Override
	protected void processBody(ResponseBattle response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getViewBattleProcessor().getViewBattle(id, data);
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
	
	@Override
	public int getTimeout()
	{
		return 120_000;
	}
}
