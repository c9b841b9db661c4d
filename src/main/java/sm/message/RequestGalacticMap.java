/*
 * Read-only request that builds the galactic map into the ActiveData through the system map
 * processor's getGalacticMap. processBody leaves the ResponseGalacticMap from generateResponse
 * unchanged.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestGalacticMap extends SMRequest<ResponseGalacticMap>
{
	private static final long serialVersionUID = 8461088307151723473L;

	@Override
	protected ResponseGalacticMap generateResponse()
	{
		return new ResponseGalacticMap();
	}

	@Override
	protected void processBody(ResponseGalacticMap response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getSystemMapProcessor().getGalacticMap(data);
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
