/*
 * Sends the active data's view battle list unchanged; process leaves local data alone, and
 * receivers read getBattles.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.battle.ViewBattle;

public class ResponseBattleList extends SMResponse {
	
	private static final long serialVersionUID = -801103959039231079L;
	private List<ViewBattle> battles;
	
	public ResponseBattleList() {}
	
	public List<ViewBattle> getBattles() { return battles; }
	
	@Override
	public void buildData(ActiveData data, int processorIndex) {
		battles = data.getViewBattles();
	}

	@Override
	public void process(ActiveData oldData) {}
}
