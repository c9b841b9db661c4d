/*
 * Sends the player's fleets with their player field cleared, which also clears it on the sender's
 * active data; process sets the local player back on each fleet before storing the map.
 */
package sm.message;

import java.util.Map;

import sm.ActiveData;
import sm.fleet.Fleet;

public class ResponseFleets extends SMResponse {
	
	private static final long serialVersionUID = 2265218808682967155L;
	private Map<Long, Fleet> fleets;
	
	@Override
	public void buildData(ActiveData data, int processorIndex) {
		fleets = data.getPlayer().getFleets();
		fleets.values().forEach(f -> f.setPlayer(null));
	}
	
	@Override
	public void process(ActiveData data) {
		fleets.values().forEach(f -> f.setPlayer(data.getPlayer()));
		data.getPlayer().setFleets(fleets);
	}
}
