/*
 * Adds two rows for a habitat: maximum build points and build points per hour. When selected, each
 * row shows the gain from one more level, and both the icon and the label of the rate row carry a
 * tooltip that breaks the rate down.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.building.Habitat;
import sm.jclient.Label;
import sm.jclient.label.BuildPointsMaxLabel;
import sm.jclient.label.BuildPointsPerHourLabel;
import sm.jclient.label.IconLabel;

public class InfoPanelHabitat extends InfoPanelBuilding<Habitat> {
	private static final long serialVersionUID = 1L;
	private Label buildPointsMaxLabel;
	private Label buildPointsPerHourLabel;
	private IconLabel buildPointsPerHourIcon;

	public InfoPanelHabitat(Habitat unit, BuildingPanelListener listener) {
		super(unit, listener);
	}

	@Override
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c) {
		buildPointsMaxLabel = new Label();
		buildPointsPerHourLabel = new Label();
		buildPointsPerHourIcon = new BuildPointsPerHourLabel();
		addLabelStat(c, new BuildPointsMaxLabel(), buildPointsMaxLabel);
		addLabelStat(c, buildPointsPerHourIcon, buildPointsPerHourLabel);
		return c;
	}

	@Override
	public void setInformation(Habitat building) {
		int thisMax = building.getBuildPointsMax();
		StringBuilder buildPointsMaxText = new StringBuilder(Game.DEFAULT_FORMAT.format(thisMax));
		if (selected) {
			int nextMax = building.getBuildPointsMax(1);
			// The increment is the difference between next-level and current values, so a max of
			// 100 rising to 120 reads "100 + 20".
			buildPointsMaxText.append(" + ").append(Game.DEFAULT_FORMAT.format(nextMax - thisMax));
		}
		buildPointsMaxLabel.setText(buildPointsMaxText.toString());
		int thisRate = building.getBuildPointsRate();
		StringBuilder buildPointsPerHourText = new StringBuilder(Game.DEFAULT_FORMAT.format(thisRate));
		if (selected) {
			int nextRate = building.getBuildPointsRate(1);
			buildPointsPerHourText.append(" + ").append(Game.DEFAULT_FORMAT.format(nextRate - thisRate));
		}
		buildPointsPerHourLabel.setText(buildPointsPerHourText.toString());
		// The tooltip shows the rate formula, for example "Build Points per Hour: 200 X 50% = 100"
		// with rate max 200, colony productivity 50 and current rate 100.
		StringBuilder buildPointsPerHourIconText = new StringBuilder("Build Points per Hour: ")
				.append(building.getBuildPointsRateMax())
				.append(" X ").append(building.getColony().getProductivity()).append("% = ").append(thisRate);
		buildPointsPerHourIcon.setToolTipText(buildPointsPerHourIconText.toString());
		buildPointsPerHourLabel.setToolTipText(buildPointsPerHourIconText.toString());
		super.setInformation(building);
	}
}
