package sm.message;

import sm.ActiveData;
import sm.player.Player;

public class SMResponseAmalgamatePlayer extends SMResponse {
    private static final long serialVersionUID = 5376803069998416241L;
    protected Player player;
	
	public Player getPlayer(){
		return player;
	}
	
	public void buildData( ActiveData data, int processorIndex ){
		player = data.getPlayer();
	}

	public void process(ActiveData oldData) throws Exception {
		//set the returned player and amalgamate anything else that may have changed...
		oldData.amalgamatePlayer(player);
	}
	
}
