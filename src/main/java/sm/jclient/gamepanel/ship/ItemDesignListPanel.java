/*
 * A titled, scrollable list of ItemDesign entries headed "Design Items"; its list behaviour comes
 * from the base panel.
 */
package sm.jclient.gamepanel.ship;

import sm.ItemDesign;
import sm.jclient.TitledScrollableListPanel;

public class ItemDesignListPanel extends TitledScrollableListPanel<ItemDesign>
{
    private static final long serialVersionUID = -1600683686494689019L;

    public ItemDesignListPanel()
    {
        setTitle("Design Items");
    }

}
