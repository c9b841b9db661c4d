/*
 * Shows a player's portrait, ranking position and score.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.Label;
import sm.jclient.label.PositionLabel;
import sm.jclient.label.ScoreLabel;
import sm.player.Player;

public class InfoPanelPlayer extends InfoPanelWStatPanel<Player> {
	private static final long serialVersionUID = 1L;

	private Label score;
	private Label position;

	public InfoPanelPlayer(Player p) {
		super(p);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();
		score = new Label();
		position = new Label();
		addLabelStat(c, new PositionLabel(), position);
		addLabelStat(c, new ScoreLabel(), score);
		return c;
	}

	@Override
	public void setInformation(Player p) {
		// Nothing is updated when the panel has no player; the check is on infoUnit, while the
		// shown values come from p.
		if (infoUnit == null)
			return;
		ClientMainPanel.setPortrait(imagePortrait, p);
		imagePortrait.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
		position.setText(p.getPosition() + "");
		score.setText(Game.DEFAULT_FORMAT.format(p.getScore()));
	}
}
