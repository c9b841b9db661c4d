/*
 * Serializable bundle for ResponseSystemMap, holding in final fields everything a system map
 * update needs so it can be compressed whole into one byte array. The constructor stores each
 * argument reference as given and the getters return it unchanged. getSystem is the currently
 * viewed system, while getSystems holds systems keyed by integer id.
 */
package sm.message;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import sm.Salvage;
import sm.battle.ViewBattle;
import sm.fleet.Fleet;
import sm.mission.Mission;
import sm.player.Player;
import sm.starsystem.StarSystem;

@SuppressWarnings("unused")
public class ResponseSystemMapData implements Serializable {
    private static final long serialVersionUID = 1817439967851599459L;

    /**
     * Turn number the client adopts with setTurn before merging anything else.
     */
    private final int turn;
    private final Player player;
    private final StarSystem system;
    private final Map<Integer, StarSystem> systems;
    private final Map<Long, Player> players;
    private final Map<Long, Fleet> fleets;
    /**
     * Salvage fields keyed by long id; on the client this map replaces the old one rather than
     * being merged into it.
     */
    private final Map<Long, Salvage> salvageFields;
    private final Map<Long, Mission> missions;
    /**
     * Battle views; like fleets and missions, the client takes this list in place of its own.
     */
    private final List<ViewBattle> battles;

    public ResponseSystemMapData(int turn, Player player, StarSystem system, Map<Integer, StarSystem> systems, Map<Long, Player
            > players, Map<Long, Fleet> fleets, Map<Long, Salvage> salvageFields, Map<Long, Mission> missions,
                                 List<ViewBattle> battles) {
        this.turn = turn;
        this.player = player;
        this.system = system;
        this.systems = systems;
        this.players = players;
        this.fleets = fleets;
        this.salvageFields = salvageFields;
        this.missions = missions;
        this.battles = battles;
    }

    public int getTurn(){ return turn; }

    public Player getPlayer(){ return player; }

    public StarSystem getSystem(){ return system; }

    public Map<Integer, StarSystem> getSystems(){ return systems; }

    public Map<Long, Player> getPlayers(){ return players; }

    public Map<Long, Fleet> getFleets(){ return fleets; }

    public Map<Long, Salvage> getSalvageFields() { return  salvageFields; }

    public Map<Long, Mission> getMissions(){return missions;}

    public List<ViewBattle> getBattles() { return battles; }
}
