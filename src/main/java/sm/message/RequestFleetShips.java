/*
 * Fetches the ships of one fleet. getFleetShips loads them into the ActiveData and returns a
 * boolean, and the response gets both that boolean and the fleet looked up from data by the
 * request's fleet id.
 */
package sm.message;

import java.io.IOException;

import sm.ActiveData;
import sm.SMException;
import sm.fleet.Fleet;
import sm.processing.ProcessorManager;

public class RequestFleetShips extends SMRequest<ResponseFleetShips>
{
	private static final long serialVersionUID = 6746356395810756179L;
	private boolean changingFleet;
	private boolean docked;
	private Fleet fleet;

	/**
	 * The parameter order is fleet, then c for changingFleet, then d for docked.
	 */
	public RequestFleetShips(Fleet f, boolean c, boolean d)
	{
		changingFleet = c;
		docked = d;
		fleet = f;
	}

	@Override
	protected ResponseFleetShips generateResponse() throws IOException, SMException
	{
		return new ResponseFleetShips();
	}

	@Override
	protected void processBody(ResponseFleetShips response, ActiveData data, int index) throws Exception
	{
		boolean update = ProcessorManager.getProcessor(index).getFleetProcessor().getFleetShips(data, fleet, changingFleet, docked);
		// The fleet is read back from data's fleet map by id, so the response holds the entry
		// loaded on the server, not the object the client sent.
		response.setSelectedFleet(data.getFleetsMap().get(fleet.getId()));
		response.setUpdate(update);
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
