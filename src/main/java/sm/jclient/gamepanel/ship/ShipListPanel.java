/*
 * A titled, scrollable list of ships headed "Ships", with its list drawn in the client's large
 * font.
 */
package sm.jclient.gamepanel.ship;

import sm.Ship;
import sm.client.ClientReferenceData;
import sm.jclient.TitledScrollableListPanel;

public class ShipListPanel extends TitledScrollableListPanel<Ship>
{
    private static final long serialVersionUID = -4914370001704489005L;

    public ShipListPanel()
    {
        setTitle("Ships");
        getList().setFont(ClientReferenceData.LARGE_FONT);
    }
}
