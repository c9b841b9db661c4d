/*
 * Creates a colony at the given location id for the requesting player through the player
 * processor. The resulting Colony is put in the ResponseCreateNewColony.
 */
package sm.message;

import sm.ActiveData;
import sm.Colony;
import sm.processing.ProcessorManager;

public class RequestCreateNewColony extends SMRequest<ResponseCreateNewColony>
{
	private static final long serialVersionUID = 1839222135461296152L;
	protected long locationId;
	
	public RequestCreateNewColony(long id)
	{
		locationId = id;
	}
	
	@Override
	public ResponseCreateNewColony generateResponse()
	{
		return new ResponseCreateNewColony();
	}
	
	@Override
	protected void processBody(ResponseCreateNewColony response, ActiveData data, int index) throws Exception
	{
		// The player comes from the ActiveData, so the request only needs to carry the location
		// id.
		Colony colony = ProcessorManager.getProcessor(index).getPlayerProcessor()
				.createNewColonyByRequest(data, data.getPlayer(), locationId);
		response.setColony(colony);
	}
}
