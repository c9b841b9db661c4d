/*
 * Panel holding a scrollable fleet list; setFleetList swaps the list shown while keeping the same
 * scroll pane.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.BorderLayout;

import sm.fleet.Fleet;
import sm.jclient.SMList;
import sm.jclient.ScrollPane;

/**
 * Panel that shows a list of fleets.
 */
public class FleetListOpenPanel extends OpenPanel {

    private static final long serialVersionUID = 1L;

    private ScrollPane fleetListScroller;

    /**
     * Default constructor
     */
    public FleetListOpenPanel(SMList<Fleet> list) {
        super();
        setLayout(new BorderLayout());

        // Kept in a field so setFleetList can later replace only the viewport content.
        fleetListScroller = new ScrollPane(list);
        add(fleetListScroller, BorderLayout.CENTER);

        // Retracted bounds
        setBounds(getWidth() - 10, 100, 10, getHeight() - 100);
    }

    public void setFleetList(SMList<Fleet> list) {
        fleetListScroller.setViewportView(list);
    }

}
