/*
 * Delivers a newly created ship design; on the client it registers the design, then re-links its
 * owner and builder to objects ActiveData already holds.
 */
package sm.message;

import sm.ActiveData;
import sm.ShipDesign;
import sm.player.Player;

public class ResponseShipDesignNew extends SMResponse {
    private static final long serialVersionUID = -2985251221362181452L;

    public ResponseShipDesignNew() {
    }

    private ShipDesign newDesign;

    public void buildData(ActiveData data, int processorIndex) {
    }

    @SuppressWarnings("unused")
    public ShipDesign getNewDesign() {
        return newDesign;
    }

    public void setNewDesign(ShipDesign design) {
        newDesign = design;
    }

    @Override
    public void process(ActiveData oldData) {


        oldData.addDesign(newDesign);
        // Looks the owner up by id in the client's players map and swaps it in for the received
        // copy.
        newDesign.setPlayer(oldData.getPlayers().get(newDesign.getPlayer().getId()));

        newDesign.setBuilder(oldData.getPlayer());

    }
}
