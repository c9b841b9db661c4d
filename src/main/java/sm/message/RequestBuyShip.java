/*
 * Buys the ships the client put in the list, passing them with the ActiveData to the ship
 * processor's buyShip. The answer is an SMResponseAmalgamatePlayer.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.Ship;
import sm.processing.ProcessorManager;

public class RequestBuyShip extends SMRequest<SMResponseAmalgamatePlayer>
{
	private static final long serialVersionUID = 6213438486480322817L;
	private List<Ship> list = new ArrayList<>();

	public List<Ship> getList()
	{
		return list;
	}

	@Override
	protected void processBody(SMResponseAmalgamatePlayer response, ActiveData data, int index) throws Exception
	{
		// The third argument is true only when the player is not the main player; the last two
		// flags are fixed at true and false for this request.
		ProcessorManager.getProcessor(index).getShipProcessor().buyShip(data, list, !data.getPlayer().isMainPlayer(), true, false);
	}

	@Override
	protected SMResponseAmalgamatePlayer generateResponse()
	{
		return new SMResponseAmalgamatePlayer();
	}
}
