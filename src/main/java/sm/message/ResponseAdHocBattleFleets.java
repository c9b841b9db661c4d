/*
 * Carries the active data's fleet list for an ad hoc battle; process changes nothing, so receivers
 * read getFleets.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.fleet.Fleet;

public class ResponseAdHocBattleFleets extends SMResponse {
	
	private static final long serialVersionUID = -3713211779234153532L;
	List<Fleet> fleets;
	
	public ResponseAdHocBattleFleets() {}
	public List<Fleet> getFleets() { return fleets; }

	@Override
	public void buildData(ActiveData data, int processorIndex) {
		fleets = data.getFleets();
	}
	
	@Override
	public void process(ActiveData oldData) {}
}
