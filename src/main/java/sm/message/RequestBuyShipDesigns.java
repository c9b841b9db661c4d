/*
 * Read-only request that asks the design processor, through getBuyShipList, for the designs the
 * player can buy and loads them into the ActiveData. processBody sets nothing on the
 * ResponseBuyShipDesigns itself.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestBuyShipDesigns extends SMRequest<ResponseBuyShipDesigns>
{
	private static final long serialVersionUID = 170045049902946210L;

	@Override
	protected void processBody(ResponseBuyShipDesigns response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getDesignProcessor().getBuyShipList(data);
	}

	@Override
	protected ResponseBuyShipDesigns generateResponse()
	{
		return new ResponseBuyShipDesigns();
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
