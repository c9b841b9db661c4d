/*
 * Sends the logged-on player and all star systems to the client, which stores both and makes the
 * system of the player's base location the current one.
 */
package sm.message;

import java.util.Map;

import sm.ActiveData;
import sm.player.Player;
import sm.starsystem.StarSystem;

public class ResponseLogon extends SMResponse {
    private static final long serialVersionUID = -7764461991502175722L;

    private Player player;
    private Map<Integer, StarSystem> systems;

    @Override
    public void buildData(ActiveData data, int processorIndex) {
        player = data.getPlayer();
        systems = data.getStarSystems();
    }

    @Override
    public void process(ActiveData oldData) {
        oldData.setPlayer(player);
        // Relies on the player just set; the current system comes from its base location.
        oldData.setStarSystem(player.getBaseLocation().getStarSystem());
        oldData.setStarSystems(systems);
    }
}
