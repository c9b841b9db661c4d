/*
 * Offers five retreat thresholds, from never to the first loss. FleetAIPanel stores the selected
 * index, 0 to 4, as the fleet's flee condition.
 */
package sm.jclient.gamepanel.fleet;

import sm.jclient.ComboBoxBase;

public class FleeConditionComboBox extends ComboBoxBase 
{

	private static final long serialVersionUID = -1288767116828038470L;

	public FleeConditionComboBox()
	{
		addItem("Never");
		addItem("at 75% losses");
		addItem("at 50% losses");
		addItem("at 25% losses");
		addItem("at first loss");		
	}

}
