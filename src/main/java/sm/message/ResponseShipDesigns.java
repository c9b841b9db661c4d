/*
 * Sends a copy of the active data's design list; on the client, every design is re-linked to one
 * owning player and to the local builder, and the list is then given to that player.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.ShipDesign;
import sm.player.Player;

public class ResponseShipDesigns extends SMResponse {
    private static final long serialVersionUID = 9198500348756646318L;

    private List<ShipDesign> designs;

    @SuppressWarnings("unused")
    public List<ShipDesign> getDesigns() {
        return designs;
    }

    @Override
    public void buildData(ActiveData data, int processorIndex) {
        designs = new ArrayList<>(data.getDesigns());
    }

    @Override
    public void process(ActiveData oldData) {
        Player player = null;
        for (ShipDesign design : designs) {
            // The owner is resolved only from the first design and reused for the rest, so the
            // list must belong to one player; an empty list leaves player null and nothing is set.
            if (player == null)
                player = oldData.getPlayers().get(design.getPlayer().getId());

            design.setPlayer(player);

            design.setBuilder(oldData.getPlayer());
        }

        if (player != null)
            player.setDesigns(designs);
    }
}
