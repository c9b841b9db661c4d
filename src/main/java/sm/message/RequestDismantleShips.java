/*
 * Dismantles the ships the client put in the list through the fleet processor's dismantleShips.
 * The answer is an SMResponseAmalgamatePlayer that processBody does not fill.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.Ship;
import sm.processing.ProcessorManager;

public class RequestDismantleShips extends SMRequest<SMResponseAmalgamatePlayer>
{
	private static final long serialVersionUID = -6405089946917368685L;
	/**
	 * Filled through getShips, since there is no setter; an empty list passes nothing to
	 * dismantle.
	 */
	private List<Ship> ships = new ArrayList<>();

	public List<Ship> getShips()
	{
		return ships;
	}

	@Override
	protected void processBody(SMResponseAmalgamatePlayer response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getFleetProcessor().dismantleShips(data, ships);
	}

	@Override
	protected SMResponseAmalgamatePlayer generateResponse()
	{
		return new SMResponseAmalgamatePlayer();
	}
}
