package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.Game;
import sm.player.Player;
import sm.processing.ProcessorManager;

/**
 * Overrides process entirely, so processBody is never needed. It loads the requesting player into
 * a fresh ActiveData, then asks the player DAO for high scores with a limit of 100 and puts the
 * returned list in the response.
 */
public class RequestHighScores extends SMRequest<ResponseHighScores>
{
	private static final long serialVersionUID = 7159605398948515292L;

	@Override
	public Response process(int processorIndex) throws Exception
	{
		Game.debugMsg("Processing " + toString() + " for player id=" + getPlayerId());
		ActiveData activeData = new ActiveData();
		ResponseHighScores response = generateResponse();
		activeData.setPlayer((Player) ProcessorManager.getProcessor(processorIndex).getDAOPlayer().getByPK(getPlayerId(), activeData, true));
		// Clears the players collection filled so far so the high-score query starts with it
		// empty. The requester stays set as the active player.
		activeData.getPlayers().clear();
		List<Player> list = ProcessorManager.getProcessor(processorIndex).getDAOPlayer().getHighScores(activeData, 100);
		response.setPlayers(list);
		return response;
	}
	
	@Override
	public ResponseHighScores generateResponse()
	{
		return new ResponseHighScores();
	}

	@Override
	protected void processBody(ResponseHighScores response, ActiveData data, int index) throws Exception
	{		
		//not used
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}
}
