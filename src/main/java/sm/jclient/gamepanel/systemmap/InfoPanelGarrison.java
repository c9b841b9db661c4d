/*
 * Previews what a fleet gains by holding control of a trading location: credits per hour, command
 * points, production and research, each shown only when nonzero. The position is the fleet's own
 * control slot if it already controls this location, otherwise the next free slot, and prospect is
 * true exactly in that second case. All rows are built once in the constructor, with no later
 * refresh.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.fleet.Fleet;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.label.CommandPointsIcon;
import sm.jclient.label.CreditsPerHourLabel;
import sm.jclient.label.ShipyardLabel;
import sm.jclient.label.XpPerHourLabel;
import sm.location.TradingLocation;

public class InfoPanelGarrison extends InfoPanelTradingLocation {
	private static final long serialVersionUID = 1L;

	private Label creditsPerHour = new Label();
	private Label commandPoints = new Label();
	private Label production = new Label();
	private Label researchPoints = new Label();

	private int position;
	private boolean prospect;

	public InfoPanelGarrison(TradingLocation loc, Fleet fleet) {
		// Example: a location with 3 controllers, held by a fleet that controls somewhere else,
		// gives position 4.
		this(loc, fleet, loc.equals(fleet.getControlLocation()) ? fleet.getControlPosition() : loc.getControllersCount() + 1);
	}

	public InfoPanelGarrison(TradingLocation loc, Fleet fleet, int position) {
		super(loc);
		this.position = position;
		this.prospect = !loc.equals(fleet.getControlLocation());
		setInformation1(loc, fleet);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();

		// Replaces the inherited stat panel with a new empty grid, so the rows added in
		// setInformation1 land in this fresh panel.
		statPanel = new SMPanel();
		statPanel.setLayout(new GridBagLayout());
		return c;
	}

	private void setInformation1(TradingLocation loc, Fleet fleet) {
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = ClientReferenceData.INSET4;
		c.gridy = 0;
		c.weighty = 0.5;
		c.fill = GridBagConstraints.NONE;

		// Income is scaled by 10, as research is below; an income of 7 shows "70". A zero result
		// hides the row.
		long value = 10L * loc.getControlIncome(position, prospect);
		if (value != 0) {
			// gridy starts at 0 and becomes RELATIVE only when the credits row is added.
			c.gridy = GridBagConstraints.RELATIVE;
			addLabelStat(c, new CreditsPerHourLabel(), creditsPerHour);
			creditsPerHour.setText(Game.DEFAULT_FORMAT.format(value));
		}

		value = loc.getCommand(position, prospect);
		if (value != 0) {
			addLabelStat(c, new CommandPointsIcon(), commandPoints);
			// Command points and production carry a leading "+", while credits and research do
			// not.
			commandPoints.setText("+" + Game.DEFAULT_FORMAT.format(value));
		}

		value = loc.getProduction(position, prospect);
		if (value != 0) {
			addLabelStat(c, new ShipyardLabel(), production);
			production.setText("+" + Game.DEFAULT_FORMAT.format(value));
		}

		value = 10 * loc.getControlResearch(position, prospect);
		if (value != 0) {
			addLabelStat(c, new XpPerHourLabel(), researchPoints);
			researchPoints.setText(Game.DEFAULT_FORMAT.format(value));
		}
	}
}
