/*
 * Travel preview toward a trading location that forwards all its arguments to InfoPanelTravel and
 * reports TRADING as its type, the same code as InfoPanelTrade.
 */
package sm.jclient.gamepanel.systemmap;

import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.location.TradingLocation;

public class InfoPanelTradeWColony extends InfoPanelTravel {
	private static final long serialVersionUID = 1L;

	public InfoPanelTradeWColony(TradingLocation to, Fleet from, Location origin, boolean includeAssignments) {
		super(to, from, origin, includeAssignments);
	}

	@Override
	protected AssignmentType getAssignmentType() {
		return AssignmentType.TRADING;
	}
}
