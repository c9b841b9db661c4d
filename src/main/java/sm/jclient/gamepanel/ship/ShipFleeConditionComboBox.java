/*
 * Adds "[Various]" after the inherited flee conditions, so it is the last item, which
 * ShipInfoPanel shows for mixed selections.
 */
package sm.jclient.gamepanel.ship;

import sm.jclient.gamepanel.fleet.FleeConditionComboBox;

public class ShipFleeConditionComboBox extends FleeConditionComboBox
{
    private static final long serialVersionUID = 8795269955813695859L;

    public ShipFleeConditionComboBox()
    {
        addItem("[Various]");
    }

}
