/*
 * Serializable bundle that lets ResponseGalacticMap compress the whole galactic map payload as one
 * object. The fields are final, but the constructor stores each map reference exactly as given, so
 * the caller's maps are what gets serialized.
 */
package sm.message;

import java.io.Serializable;
import java.util.Map;

import sm.fleet.Fleet;
import sm.mission.Mission;
import sm.player.Player;
import sm.starsystem.StarSystem;

public class ResponseGalacticMapData implements Serializable {
    private static final long serialVersionUID = 7521986540990548265L;

    /**
     * Keyed by integer star system id, the key ResponseGalacticMap.process uses for its lookups.
     */
    private final Map<Integer, StarSystem> systems;
    private final Player player;
    /**
     * Players, fleets and missions are each keyed by long id.
     */
    private final Map<Long, Player> players;
    private final Map<Long, Fleet> fleets;
    private final Map<Long, Mission> missions;

    public ResponseGalacticMapData(
            Map<Integer, StarSystem> systems,
            Player player,
            Map<Long, Player> players,
            Map<Long, Fleet> fleets,
            Map<Long, Mission> missions) {
        this.systems = systems;
        this.player = player;
        this.players = players;
        this.fleets = fleets;
        this.missions = missions;

    }

    public Map<Integer, StarSystem> getSystems() {
        return systems;
    }

    public Player getPlayer() {
        return player;
    }

    public Map<Long, Player> getPlayers() {
        return players;
    }

    public Map<Long, Fleet> getFleets() {
        return fleets;
    }

    public Map<Long, Mission> getMissions() { return missions; }
}
