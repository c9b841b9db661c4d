/*
 * Generic response holding an optional player and an untyped list filled through addData;
 * buildData and process are empty, so the code using it decides what goes in and how the client
 * applies it.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.player.Player;

@SuppressWarnings("unused")
public class SMResponseGeneral extends SMResponse {
    private static final long serialVersionUID = 8018484780021057456L;
    private Player player;
	private List transferData = new ArrayList();
	
	public SMResponseGeneral(){
	}
	
	public Player getPlayer(){
		return player;
	}
	
	public void setPlayer( Player p ){
		player = p;
	}
	
	public List getData(){
		return transferData;
	}

	
	public void addData( Object o ){
		transferData.add(o);
	}
	
	public void buildData( ActiveData data, int processorIndex ){
	}

	public void process(ActiveData oldData) {
	}
}
