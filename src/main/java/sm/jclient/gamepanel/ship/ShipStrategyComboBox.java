/*
 * Lists ship strategies; each item's index is the strategy value stored on a Ship, and the final
 * "[Various]" item marks a mixed selection.
 */
package sm.jclient.gamepanel.ship;

import sm.jclient.ComboBoxBase;

public class ShipStrategyComboBox extends ComboBoxBase
{
    private static final long serialVersionUID = 6658120256312317422L;

    public ShipStrategyComboBox()
    {
        addItem("Fighter");
        addItem("Interceptor");
        addItem("Bomber");
        addItem("Capital");
        addItem("Scout");
        addItem("Support");
        addItem("Cargo");
        addItem("Assault");
        addItem("Miner");
        // Must stay last: ShipInfoPanel treats the last index as "[Various]" and never sends it.
        addItem("[Various]");
    }
}
