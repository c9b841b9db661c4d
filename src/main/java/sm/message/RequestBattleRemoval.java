/*
 * Deletes each battle in the client-filled list for the requesting player's id. The response is
 * marked failed when any delete returns false.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.battle.ViewBattle;
import sm.processing.ProcessorManager;

public class RequestBattleRemoval extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = 4686789369563460453L;
	/**
	 * There is no setter, so callers fill this list through getList; an empty list deletes nothing
	 * and leaves the response unchanged.
	 */
	private List<ViewBattle> list = new ArrayList<>();

	
	public List<ViewBattle> getList()
	{
		return list;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		for (ViewBattle b : list)
		{
			if (!ProcessorManager.getProcessor(index).getDAOViewBattle().delete(data.getPlayer().getId(), b.getId()))
			{
				response.setMessage("Battle not deleted");
				response.setPass(false);
			}
		}
	}
}
