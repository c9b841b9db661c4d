/*
 * Travel preview toward a trading location; it only supplies the TRADING assignment type and
 * inherits everything else from InfoPanelTravel.
 */
package sm.jclient.gamepanel.systemmap;

import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.location.TradingLocation;

public class InfoPanelTrade extends InfoPanelTravel {
	private static final long serialVersionUID = 1L;

	public InfoPanelTrade(TradingLocation to, Fleet from, Location origin, boolean includeAssignments) {
		super(to, from, origin, includeAssignments);
	}

	@Override
	protected AssignmentType getAssignmentType() {
		return AssignmentType.TRADING;
	}
}
