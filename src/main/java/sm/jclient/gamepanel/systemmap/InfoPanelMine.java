/*
 * Shows an asteroid field as a mine at the player's own level. If the field is current for the
 * player's recorded level, bounty credits and XP rows appear beside the current minerals, mass and
 * firepower. Otherwise only the previous-level values appear, and the title level drops by one.
 * setupStatPanel and setInformation use the same level test, so the bounty labels exist whenever
 * they are filled.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.jclient.Label;
import sm.jclient.label.CreditsEarnedLabel;
import sm.jclient.label.FirepowerLabel;
import sm.jclient.label.MassLabel;
import sm.jclient.label.MineralsPerHour;
import sm.jclient.label.XPLabel;
import sm.location.AsteroidField;
import sm.player.PlayerLocation;

public class InfoPanelMine extends InfoPanelWStatPanel<AsteroidField> {
	private static final long serialVersionUID = 1L;

	private Label lblBounty;
	private Label lblXP;
	private Label lblMinerals;
	private Label lblMass;
	private Label lblFirepower;

	public InfoPanelMine(AsteroidField mine) {
		super(mine);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();
		if (isCurrentLevel()) {
			lblBounty = new Label();
			lblXP = new Label();
			addLabelStat(c, new CreditsEarnedLabel(), lblBounty);
			addLabelStat(c, new XPLabel(), lblXP);
		}
		lblMinerals = new Label();
		lblMass = new Label();
		lblFirepower = new Label();
		addLabelStat(c, new MineralsPerHour(), lblMinerals);
		addLabelStat(c, new MassLabel(), lblMass);
		addLabelStat(c, new FirepowerLabel(), lblFirepower);
		return c;
	}

	private boolean isCurrentLevel() {
		// Asks the field whether the level recorded in the player's location entry for it is
		// current.
		return infoUnit.isCurrentLevel(getPlayer().getPlayerAsteroidLocation(infoUnit).getLevel());
	}

	@Override
	public void setInformation(AsteroidField mine) {
		PlayerLocation locLvl = getPlayer().getPlayerAsteroidLocation(infoUnit);
		int level = locLvl.getLevel();
		if (infoUnit.isCurrentLevel(level)) {
			lblBounty.setText(Game.DEFAULT_FORMAT.format(locLvl.getBountyCredits(infoUnit)));
			lblXP.setText(Game.DEFAULT_FORMAT.format(locLvl.getBountyXP(infoUnit)));
			// Salvage value and mass are multiplied by 60 for the per-hour rows; a value of 5
			// shows "300".
			lblMinerals.setText(Game.DEFAULT_FORMAT.format(locLvl.getSalvageValue() * 60L));
			lblMass.setText(Game.formatMass(locLvl.getSalvageMass() * 60));
			lblFirepower.setText(Game.DEFAULT_FORMAT.format(locLvl.getFirepower()));
		}
		else {
			// Drops the level for the title only; a non-current level 3 gives "Name Level 2".
			level--;
			lblMinerals.setText(Game.DEFAULT_FORMAT.format(locLvl.getSalvageValuePrevious() * 60L));
			lblMass.setText(Game.formatMass(locLvl.getSalvageMassPrevious() * 60));
			lblFirepower.setText(Game.DEFAULT_FORMAT.format(locLvl.getFirepowerPrevious()));
		}

		StringBuilder sb = new StringBuilder(infoUnit.getName());
		// A level of 0 or less leaves the title as the bare field name.
		if (level > 0)
			sb.append(" Level " + level);
		setTitle(sb.toString());

		imagePortrait.setImage(ImageLoader.loadImage("images/planets/art/asteroids.jpg"));
		imagePortrait.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
	}
}
