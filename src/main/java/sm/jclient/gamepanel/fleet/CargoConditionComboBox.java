/*
 * Offers five cargo limits, from 0 to 100% in 25% steps. FleetAIPanel stores the selected index, 0
 * to 4, on the fleet.
 */
package sm.jclient.gamepanel.fleet;

import sm.jclient.ComboBoxBase;

public class CargoConditionComboBox extends ComboBoxBase 
{

	private static final long serialVersionUID = 3014623662969328173L;

	public CargoConditionComboBox()
	{

		addItem("0");
		addItem("25%");
		addItem("50%");
		addItem("75%");
		addItem("100%");
	}

}
