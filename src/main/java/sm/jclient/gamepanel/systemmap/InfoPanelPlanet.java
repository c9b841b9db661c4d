/*
 * Shows habitat, build multiplier, material and component use per hour, level-one mine output and
 * productivity for a trading location. Each update builds HabitatParams, which supply the
 * population, habitat, tooltip text and productivity. The minerals row exists only for locations
 * with a mine or of a Mineable type, and both methods use that same test.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;

import sm.Colony;
import sm.Game;
import sm.building.Mine;
import sm.client.ClientMainPanel;
import sm.jclient.Label;
import sm.jclient.gamepanel.facilities.HabitatParams;
import sm.jclient.label.BuildMultiplierLabel;
import sm.jclient.label.ComponentsRequiredPerHour;
import sm.jclient.label.HabitatLabel;
import sm.jclient.label.MineralsPerHourMine1Label;
import sm.jclient.label.ProductivityLabel;
import sm.location.Mineable;
import sm.location.TradingLocation;

public class InfoPanelPlanet extends InfoPanelTradingLocation {
	private static final long serialVersionUID = 1L;

	private Label habitat;
	private JComponent habitatLabel;
	private Label buildMultiplier;
	private Label costPerHour;
	private Label minerals;
	private Label productivity;
	private ProductivityLabel productivityLabel;

	public InfoPanelPlanet(TradingLocation system) {
		super(system);
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();
		Colony colony = getPlayer().getColony(infoUnit);
		habitat = new Label(this);
		habitatLabel = new HabitatLabel();
		addLabelStat(c, habitatLabel, habitat);
		buildMultiplier = new Label(this);
		BuildMultiplierLabel bmLabel = new BuildMultiplierLabel(infoUnit.getBuildMultiplier());
		buildMultiplier.setToolTipText(bmLabel.getToolTipText());
		addLabelStat(c, bmLabel, buildMultiplier);
		costPerHour = new Label(this);
		// The row title depends on whether the player has a colony here: usage for the whole
		// colony, or usage per population.
		addLabelStat(c, new ComponentsRequiredPerHour(colony != null ? "Material & Component Usage per Hour" : "Material & Component Usage per Hour per Population"), costPerHour);
		if (infoUnit.hasMine() || infoUnit instanceof Mineable) {
			minerals = new Label(this);
			addLabelStat(c, new MineralsPerHourMine1Label(), minerals);
		}
		productivity = new Label(this);
		productivityLabel = new ProductivityLabel();
		addLabelStat(c, productivityLabel, productivity);
		return c;
	}

	@Override
	public void setInformation(TradingLocation system) {
		super.setInformation(system);
		HabitatParams hp = new HabitatParams(system, getPlayer(), false);
		// A negative population shows only the habitat and a flat usage of 20. Otherwise usage is
		// 2 × pop × 10, so a population of 7 shows "7 / habitat" and 140.
		if (hp.currentPop >= 0) {
			habitat.setText(hp.currentPop + " / " + hp.habitat);
			costPerHour.setText(Game.formatCredits((long) (2F * hp.currentPop * 10F)));
		}
		else {
			habitat.setText(Game.DEFAULT_FORMAT.format(hp.habitat));
			costPerHour.setText(Game.formatCredits(20L));
		}
		habitat.setToolTipText(hp.text);
		habitatLabel.setToolTipText(hp.text);
		buildMultiplier.setText("x " + Game.FLOAT_FORMAT.format(system.getBuildMultiplier()));
		productivity.setText(hp.productivity + "%");
		// The tooltip is built for the player and location, then copied to the value label so both
		// show the same text.
		productivityLabel.setToolTipText(getPlayer(), system);
		productivity.setToolTipText(productivityLabel.getToolTipText());
		if (system.hasMine() || system instanceof Mineable) {
			// Estimate level-1 mine output at the current productivity
			Mine mine = new Mine(new Colony(ClientMainPanel.getPlayer(), infoUnit));
			// A temporary colony gets the computed productivity and the mine is set to level 1
			// before getOutput reads them; the mineral value is then scaled by 10.
			mine.getColony().setProductivity(hp.productivity);
			mine.setLevel(1);
			minerals.setText(Game.DEFAULT_FORMAT.format(mine.getOutput().getMineralValue() * 10L));
		}
	}
}
