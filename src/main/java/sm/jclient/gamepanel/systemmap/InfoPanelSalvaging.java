/*
 * Previews sending a fleet to salvage a debris field: expected credits and ETA from the fleet's
 * intercept result for a SALVAGING assignment out of origin. setInformation2 sets these when the
 * constructor runs, and the setInformation override does nothing, so routine refreshes leave them
 * as they are.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.fleet.Assignment;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.Label;
import sm.jclient.label.CreditsEarnedLabel;
import sm.jclient.label.ETALabel;
import sm.location.Location;
import sm.location.SalvageField;

public class InfoPanelSalvaging extends InfoPanelWStatPanel<SalvageField> {
	private static final long serialVersionUID = 1L;

	private Label credits;
	private Label lblETA;

	public InfoPanelSalvaging(SalvageField debrisIn, Fleet fleet, Location origin, boolean includeAssignments) {
		super(debrisIn);
		setInformation2(fleet, origin, includeAssignments);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();
		credits = new Label();
		addLabelStat(c, new CreditsEarnedLabel(), credits);

		lblETA = new Label();
		addLabelStat(c, new ETALabel(), lblETA);
		return c;
	}

	/**
	 * Public, so it can be called again to recompute for another fleet or origin; it reloads the
	 * portrait image on every call.
	 */
	public void setInformation2(Fleet fleet, Location origin, boolean includeAssignments) {
		imagePortrait.setImage(ImageLoader.loadImage("images/planets/art/spaceDebris.jpg"));
		imagePortrait.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
		// includeAssignments is passed straight to the intercept calculation; the returned
		// position carries the ETA shown below.
		Fleet.PositionWCargo p = fleet.getInterceptAssignmentBox(new Assignment(origin, AssignmentType.SALVAGING, infoUnit, null), includeAssignments);
		credits.setText(Game.DEFAULT_FORMAT.format(p.getCredits()));
		lblETA.setText(Game.formatTime(p.getPosition().getETA(), true));
	}

	@Override
	public void setInformation(SalvageField debris) {
	}
}
