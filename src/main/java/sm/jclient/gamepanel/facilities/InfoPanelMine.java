/*
 * Shows a mine's mineral output per hour, and when selected, its gain at the next level. A tooltip
 * on both the icon and the label spells out how the figure is formed from level, bonus,
 * productivity and location value.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;

import sm.Game;
import sm.building.Mine;
import sm.building.MineOutput;
import sm.jclient.Label;
import sm.jclient.label.MineralsPerHour;
import sm.location.Mineable;

public class InfoPanelMine extends InfoPanelBuilding<Mine> {
	private static final long serialVersionUID = 1L;
	private JComponent outputIcon;
	private Label outputLabel;

	public InfoPanelMine(Mine unit, BuildingPanelListener listener) {
		super(unit, listener);
	}

	@Override
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c) {
		outputIcon = new MineralsPerHour();
		outputLabel = new Label();
		addLabelStat(c, outputIcon, outputLabel);
		return c;
	}

	@Override
	public void setInformation(Mine mine) {
		MineOutput output = mine.getOutput();
		String outputText = Game.DEFAULT_FORMAT.format(output.getMineralValue());
		String outputToolTip = "";
		// The base and bonus are wrapped in parentheses only when the bonus is positive, e.g.
		// "(Mine Level 3 40 + Player Bonus 10%) X Productivity 80% X …".
		if (output.getProductionBonus() > 0) {
			outputToolTip += "(";
		}
		outputToolTip += "Mine Level " + mine.getLevel() + " " + output.getProductionBase();
		if (output.getProductionBonus() > 0) {
			outputToolTip += " + Player Bonus " + output.getProductionBonus() + "%)";
		}
		outputToolTip += " X Productivity " + mine.getColony().getProductivity() + "%";
		// The mine's location must be Mineable, otherwise this cast throws.
		String mvpm = Game.MINERAL_FORMAT.format(((Mineable) mine.getLocation()).getMineralsValuePerMass());
		outputToolTip += " X " + mine.getLocation().getName() + " Mineral Value " + mvpm;
		outputToolTip += " = " + output.getMineralValue() + " per hour";
		if (selected) {
			MineOutput outputNext = mine.getOutput(1);
			// Appends the next-level gain as a plain number without DEFAULT_FORMAT.
			outputText += " + " + (outputNext.getMineralValue() - output.getMineralValue());
		}
		outputLabel.setText(outputText.toString());
		outputIcon.setToolTipText(outputToolTip.toString());
		outputLabel.setToolTipText(outputToolTip.toString());
		super.setInformation(mine);
	}
}
