/*
 * Offers a placeholder and then each ShipFormation constant's text, and applies the chosen
 * formation to a list of ships before returning to the placeholder.
 */
package sm.jclient.gamepanel.ship;

import java.util.Arrays;
import java.util.List;

import sm.Ship;
import sm.ShipFormation;
import sm.jclient.ComboBoxBase;

public class FormationComboBox extends ComboBoxBase<String>
{
    private static final long serialVersionUID = -6661970805019466050L;

    public FormationComboBox()
    {
        addItem("<Select Formation>");
        Arrays.asList(ShipFormation.values()).stream().forEach(f ->
        {
            addItem(f.toString());
        });
    }

    public void setFormation(List<Ship> ships)
    {
        // Index 0 is the "<Select Formation>" placeholder, not a formation
        if (getSelectedIndex() < 1)
            return;

        // valueOf parses the selected text back into a constant, which works only while each
        // constant's toString matches its name.
        Ship.setFormation(ships, ShipFormation.valueOf(getSelectedItem()));
        // Going back to the placeholder lets the same formation be chosen again later.
        setSelectedIndex(0);
    }

}
