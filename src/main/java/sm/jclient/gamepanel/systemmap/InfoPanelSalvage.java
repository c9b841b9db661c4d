/*
 * Shows a salvage field's debris image, mass and credit value, both asked of the field for the
 * client's current player.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.jclient.Label;
import sm.jclient.label.CreditsEarnedLabel;
import sm.jclient.label.MassLabel;
import sm.location.SalvageField;

public class InfoPanelSalvage extends InfoPanelWStatPanel<SalvageField> {
	private static final long serialVersionUID = 1L;

	private Label credits;
	private Label mass;

	public InfoPanelSalvage(SalvageField debris) {
		super(debris);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();
		credits = new Label();
		mass = new Label();
		addLabelStat(c, new MassLabel(), mass);
		addLabelStat(c, new CreditsEarnedLabel(), credits);
		return c;
	}

	@Override
	public void setInformation(SalvageField salvage) {
		imagePortrait.setImage(ImageLoader.loadImage("images/planets/art/spaceDebris.jpg"));
		imagePortrait.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
		// Both figures are asked of the field for ClientMainPanel's player, not for any player
		// passed in.
		credits.setText(Game.formatCredits(salvage.getValue(ClientMainPanel.getPlayer())));
		mass.setText(Game.formatCredits(salvage.getMass(ClientMainPanel.getPlayer())));
	}
}
