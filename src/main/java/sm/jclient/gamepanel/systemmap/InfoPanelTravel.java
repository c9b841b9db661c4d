/*
 * Previews what a fleet would earn by travelling from a given location to this trading location.
 * The constructor builds an assignment of getAssignmentType() and asks the fleet for an intercept
 * result, then fills the credits, XP and ETA labels. Subclasses can override getAssignmentType to
 * preview another kind of assignment with the same labels.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.fleet.Assignment;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.Label;
import sm.jclient.label.CreditsEarnedLabel;
import sm.jclient.label.ETALabel;
import sm.jclient.label.XPLabel;
import sm.location.Location;
import sm.location.TradingLocation;

public class InfoPanelTravel extends InfoPanelTradingLocation {

	private static final long serialVersionUID = 1L;
	/**
	 * These labels have no initializers, so the instances created by setupStatPanel during the
	 * superclass constructor are not reset to null afterwards.
	 */
	protected Label lblCredits;	
	protected Label lblXp;
	protected Label lblETA;	

	public InfoPanelTravel( TradingLocation location, Fleet fleet, Location from, boolean includeAssignments) {
		super( location);
		// infoUnit was already set by the superclass constructor, which also ran setupStatPanel,
		// so the labels exist before setInformation fills them.
		final Fleet.PositionWCargo p = fleet.getInterceptAssignmentBox( new Assignment( from, getAssignmentType(), infoUnit, null), includeAssignments);
		setInformation( p);
	}

	protected void setInformation(final Fleet.PositionWCargo p) {
		lblCredits.setText( Game.DEFAULT_FORMAT.format( p.getCredits()));		
        lblXp.setText( Game.DEFAULT_FORMAT.format( p.getXp()));
        lblETA.setText( Game.formatTime( p.getPosition().getETA(), true));
	}	
	
	protected AssignmentType getAssignmentType() {
		return AssignmentType.TRAVELLING;
	}
	
	@Override
	protected GridBagConstraints setupStatPanel()	{	
		final GridBagConstraints c = super.setupStatPanel();

		lblCredits = new Label();
		lblXp = new Label();
		lblETA = new Label();
		
		// Each addLabelStat call moves one row down, giving credits, XP and ETA in that order.
		addLabelStat( c, new CreditsEarnedLabel(), lblCredits);
		addLabelStat( c, new XPLabel(), lblXp);
		addLabelStat( c, new ETALabel(), lblETA);
		return c;
	}
	
}
