/*
 * Adds a command points row to the building panel; when the panel is selected, the row also shows
 * the per-level increment.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;

import sm.Game;
import sm.building.CommandCentre;
import sm.jclient.Label;
import sm.jclient.label.CommandPointsIcon;

public class InfoPanelCommandCentre extends InfoPanelBuilding<CommandCentre> {
	private static final long serialVersionUID = 1L;
	private Label commandPointsLabel;

	public InfoPanelCommandCentre(CommandCentre unit, BuildingPanelListener listener) {
		super(unit, listener);
	}

	@Override
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c) {
		commandPointsLabel = new Label();
		addLabelStat(c, new CommandPointsIcon(), commandPointsLabel);
		return c;
	}

	@Override
	public void setInformation(CommandCentre building) {
		StringBuilder commandPointsText = new StringBuilder(Game.DEFAULT_FORMAT.format(building.getCommandPoints()));
		if (selected) {
			// For example, 12 command points with an increment of 3 reads "12 + 3" while selected
			// and "12" otherwise. super.setInformation then fills the cost rows and the portrait.
			commandPointsText.append(" + ").append(Game.DEFAULT_FORMAT.format(building.getCommandPointInc()));
		}
		commandPointsLabel.setText(commandPointsText.toString());
		super.setInformation(building);
	}
}
