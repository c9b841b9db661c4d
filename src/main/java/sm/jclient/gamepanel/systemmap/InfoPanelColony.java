/*
 * Extends the planet info panel with colony figures: credit value, build points, and optional
 * research-doubled and stargate rows, plus a yellow bold caption under the image that marks a
 * subsidiary colony. setupStatPanel decides once whether the optional rows exist, and
 * setInformation fills only the labels that were created, checking them for null. A mouse press
 * reports the shown location to the listener given at construction.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.MouseEvent;

import sm.Colony;
import sm.Game;
import sm.client.ClientReferenceData;
import sm.jclient.Label;
import sm.jclient.label.BuildPointsLabel;
import sm.jclient.label.CreditsValueIcon;
import sm.jclient.label.ResearchDoubledLabel;
import sm.jclient.label.StargateLabel;
import sm.location.TradingLocation;

public class InfoPanelColony extends InfoPanelPlanet {
	private static final long serialVersionUID = 1L;

	/**
	 * Callback told which trading location this panel shows when it is clicked; it may throw, and
	 * mousePressed catches that.
	 */
	public static interface ColonyPanelListener {
		void updateSelection(TradingLocation loc) throws Exception;
	}

	private Label value;
	private Label buildPoints;
	private Label stargate;
	private Label researchDoubled;
	private Label devolved;
	private ColonyPanelListener listener;

	public InfoPanelColony(TradingLocation colony) {
		super(colony);
	}

	public InfoPanelColony(TradingLocation colony, ColonyPanelListener listener) {
		this(colony);
		this.listener = listener;
	}

	@Override
	public void setupLayout() {
		super.setupLayout();
		// The caption goes in row 2 of the image panel, spans two columns and is centred without
		// stretching; its text is set later in setInformation.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.CENTER;
		c.insets = ClientReferenceData.INSET2;
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 2;
		c.weightx = 0.5;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.NONE;
		devolved = new Label(this);
		devolved.setForeground(Color.yellow);
		devolved.setFont(ClientReferenceData.DEFAULT_BOLD_FONT);
		imagePanel.add(devolved, c);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();
		value = new Label(this);
		addLabelStat(c, new CreditsValueIcon(), value);
		buildPoints = new Label(this);
		addLabelStat(c, new BuildPointsLabel(), buildPoints);
		// The research row is built only when the location has a research lab and positive
		// research points at setup time, so researchDoubled stays null otherwise.
		if (infoUnit.hasResearchLab() && infoUnit.getResearchPoints() > 0) {
			researchDoubled = new Label(this);
			addLabelStat(c, new ResearchDoubledLabel(), researchDoubled);
		}
		if (infoUnit.hasStargate()) {
			stargate = new Label(this);
			addLabelStat(c, new StargateLabel(), stargate);
		}
		return c;
	}

	public void setInformation(TradingLocation loc) {
		super.setInformation(loc);
		// The colony comes from the current player's colony for the given location; labels created
		// in setupStatPanel are filled from it.
		Colony colony = getPlayer().getColony(loc);
		value.setText(Game.formatCredits(colony.getValue()));
		// A primary colony gets an empty string, which blanks the caption; any other colony shows
		// "Subsidiary".
		devolved.setText(colony.isPrimary() ? "" : "Subsidiary");
		buildPoints.setText(colony.getBuildPoints() + " / " + colony.getBuildPointsMax());
		// Needs both the label, created only if the location had a stargate at setup, and a
		// stargate on the location now.
		if (stargate != null && loc.hasStargate())
			stargate.setText(loc.getStargatePct() + "%");
		if (researchDoubled != null)
			researchDoubled.setText(loc.getResearchDoubledPct() + "%");
	}

	@Override
	public void mousePressed(MouseEvent e) {
		try {
			// Any exception from the listener is printed here, not passed on, so the mouse handler
			// always returns normally.
			listener.updateSelection(infoUnit);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
