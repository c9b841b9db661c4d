/*
 * Adds one research rate row for a lab. When the panel is selected, the row appends the rate gain
 * from the next level.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.building.ResearchLab;
import sm.jclient.Label;
import sm.jclient.label.XpPerHourLabel;

public class InfoPanelResearchLab extends InfoPanelBuilding<ResearchLab> {
	private static final long serialVersionUID = 1L;
	private Label researchLabel;

	public InfoPanelResearchLab(ResearchLab unit, BuildingPanelListener listener) {
		super(unit, listener);
	}

	@Override
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c) {
		researchLabel = new Label();
		addLabelStat(c, new XpPerHourLabel(), researchLabel);
		return c;
	}

	@Override
	public void setInformation(ResearchLab building) {
		long thisRate = building.getResearchRate(0);
		StringBuilder text = new StringBuilder(Game.DEFAULT_FORMAT.format(thisRate));
		if (selected) {
			long nextRate = building.getResearchRate(1);
			// getResearchRate(0) gives the current level and getResearchRate(1) the next. The gain
			// is appended unformatted, so 80 rising to 100 reads "80 + 20".
			text.append(" + ").append(nextRate - thisRate);
		}
		researchLabel.setText(text.toString());
		super.setInformation(building);
	}
}
