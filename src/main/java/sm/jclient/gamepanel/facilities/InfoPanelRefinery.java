/*
 * Configures the cargo-converter panel for a refinery by assigning a minerals input icon and a
 * materials output icon before delegating, so the fields are set when the superclass method runs.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;

import sm.building.Refinery;
import sm.jclient.label.MaterialsLabel;
import sm.jclient.label.MineralsPerHour;

public class InfoPanelRefinery extends InfoPanelAbsCargoConverter<Refinery> {
	private static final long serialVersionUID = 1L;

	public InfoPanelRefinery(Refinery unit, BuildingPanelListener listener) {
		super(unit, listener);
	}

	@Override
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c) {
		inputIcon = new MineralsPerHour();
		outputIcon = new MaterialsLabel();
		return super.setupStatPanelPre(c);
	}
}
