/*
 * Configures the cargo-converter panel for a factory by assigning the materials input icon and the
 * components output icon before delegating, so the fields are set when the superclass method runs.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;

import sm.building.Factory;
import sm.jclient.label.ComponentsLabel;
import sm.jclient.label.MaterialsLabel;

public class InfoPanelFactory extends InfoPanelAbsCargoConverter<Factory> {
	private static final long serialVersionUID = 1L;

	public InfoPanelFactory(Factory unit, BuildingPanelListener listener) {
		super(unit, listener);
	}

	@Override
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c) {
		inputIcon = new MaterialsLabel();
		outputIcon = new ComponentsLabel();
		return super.setupStatPanelPre(c);
	}
}
