/*
 * Previews sending a fleet to mine an asteroid field: expected credits, XP, pirate level and ETA,
 * taken from the fleet's intercept result for a MINING assignment. setupStatPanel works out level
 * and pirateLevel before building rows, and setInformation2, called from the constructor, reads
 * them for the title and the piracy row. The setInformation override does nothing, so figures stay
 * as they were at construction.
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
import sm.jclient.label.PiracyLabel;
import sm.jclient.label.XPLabel;
import sm.location.AsteroidField;
import sm.location.Location;
import sm.player.PlayerLocation;

public class InfoPanelMining extends InfoPanelWStatPanel<AsteroidField> {
	private static final long serialVersionUID = 1L;

	private Label lblCredits;
	private Label lblXP;
	private Label lblPirateLevel;
	private Label lblETA;

	private int level;
	private int pirateLevel;

	public InfoPanelMining(AsteroidField mineIn, Fleet fleet, Location origin, boolean includeAssignments) {
		super(mineIn);
		setInformation2(fleet, origin, includeAssignments);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		PlayerLocation locLvl = getPlayer().getPlayerAsteroidLocation(getInfoUnit());
		// When the level is not current, the panel uses the previous level with no pirates; a
		// non-current level 4 gives the title "Level 3" and no piracy row.
		level = locLvl.getLevel();
		if (getInfoUnit().isCurrentLevel(level))
			pirateLevel = getInfoUnit().getPirateLevel(level);
		else {
			level--;
			pirateLevel = 0;
		}

		GridBagConstraints c = super.setupStatPanel();
		lblCredits = new Label();
		lblXP = new Label();
		lblPirateLevel = new Label();
		lblETA = new Label();
		addLabelStat(c, new CreditsEarnedLabel(), lblCredits);
		addLabelStat(c, new XPLabel(), lblXP);
		// The piracy row exists only when pirateLevel is positive; the same test guards its text
		// in setInformation2.
		if (pirateLevel > 0)
			addLabelStat(c, new PiracyLabel(), lblPirateLevel);
		addLabelStat(c, new ETALabel(), lblETA);
		return c;
	}

	private void setInformation2(Fleet fleet, Location origin, boolean includeAssignments) {
		StringBuilder sb = new StringBuilder(infoUnit.getName());
		if (level > 0)
			sb.append(" Level " + level);
		setTitle(sb.toString());

		imagePortrait.setImage(ImageLoader.loadImage("images/planets/art/asteroids.jpg"));
		imagePortrait.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);

		// Builds a MINING assignment from origin to this field and asks the fleet for its
		// intercept, passing includeAssignments through; the result gives credits, XP and a
		// position with an ETA.
		Fleet.PositionWCargo p = fleet.getInterceptAssignmentBox(new Assignment(origin, AssignmentType.MINING, getInfoUnit(), null), includeAssignments);
		lblCredits.setText(Game.DEFAULT_FORMAT.format(p.getCredits()));
		lblXP.setText(Game.DEFAULT_FORMAT.format(p.getXp()));
		if (pirateLevel > 0)
			lblPirateLevel.setText(Game.DEFAULT_FORMAT.format(pirateLevel));
		lblETA.setText(Game.formatTime(p.getPosition().getETA(), true));
	}

	@Override
	public void setInformation(AsteroidField m) {
	}
}
