package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.fleet.Assignment;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.Label;
import sm.jclient.gamepanel.fleet.FleetInfoPanelBase2;
import sm.jclient.label.BountyLabel;
import sm.jclient.label.ETALabel;
import sm.location.Location;

/**
 * Information panel for an attack Assignment.
 * <br />Bounty level
 * <br />Time to travel
 */
public class InfoPanelAttack extends FleetInfoPanelBase2 {

    private static final long serialVersionUID = 1L;

    private Label lblCredits;
    private Label lblETA;

    /**
     * Default constructor. Standard information panel excluding stats layout.
     * @param fleet Active Fleet
     * @param target Fleet being attacked
     * @param origin Location to show assignment from
     * @param includeAssignments Whether existing assignments for fleet included in calculation
     */
    public InfoPanelAttack(Fleet fleet, Fleet target, Location origin, boolean includeAssignments) {
        // The panel describes the target fleet; setInformation2 relies on infoUnit being that
        // Fleet.
        super(target);
        // Needs lblETA, which setupLayoutLocal creates, to exist already.
        setInformation2(fleet, origin, includeAssignments);
    }

    @Override
    protected void setupLayoutLocal(GridBagConstraints c) {
        lblCredits = new Label();
        addLabel(new BountyLabel(), lblCredits, c);
        lblETA = new Label();
        addLabel(new ETALabel(), lblETA, c);
    }

    @Override
    protected void setInformationLocal(Fleet fleet) {
        // Bounty on the given fleet as seen by the client's own player.
        lblCredits.setText(Game.formatCredits(ClientMainPanel.getPlayer().getBounty(fleet)));
    }

    /**
     * Sets the mutable elements on the information panel.
     * @param fleet Fleet
     * @param origin Location assignment will start from
     * @param includeAssignments Whether assignments for this fleet should be included in the calculation
     */
    public void setInformation2(Fleet fleet, Location origin, boolean includeAssignments) {
        Fleet target = this.infoUnit;

        // Determine time to intercept the target
        Fleet.PositionWCargo attackResult = fleet.getInterceptAssignmentBox(new Assignment(origin, AssignmentType.ATTACKING, target, null),
            includeAssignments);
        // The ETA comes from a prospective attack that is never applied; includeAssignments
        // decides whether queued assignments delay it.
        lblETA.setText(Game.formatTime(attackResult.getPosition().getETA(), true));
    }

}
