/*
 * Carries a single-system view from server to client as one compressed byte array built from a
 * ResponseSystemMapData snapshot of turn, player, current system, systems, players, fleets,
 * salvage, missions and battles. On the client, process unzips it and merges: players and systems
 * are put into the existing maps, so entries absent from the response remain, while fleets,
 * salvage, missions and battles replace the old collections. Linking steps run on the merged data,
 * and fleet targets are initialised last.
 */
package sm.message;

import java.util.List;
import java.util.Map;

import sm.ActiveData;
import sm.Salvage;
import sm.battle.ViewBattle;
import sm.fleet.Fleet;
import sm.mission.Mission;
import sm.player.Player;
import sm.starsystem.StarSystem;

public class ResponseSystemMap extends SMResponse {
    private static final long serialVersionUID = -6406762643821668554L;

    private byte[] bytes;

    @Override
    public void buildData(ActiveData activeData, int processorIndex) throws Exception {
        bytes = compressor.zipToBytes( new ResponseSystemMapData(
                activeData.getTurn(),
                activeData.getPlayer(),
                activeData.getStarSystem(),
                activeData.getStarSystems(),
                activeData.getPlayers(),
                activeData.getFleetsMap(),
                activeData.getSalvageFields(),
                activeData.getMissionsMap(),
                activeData.getViewBattles())
        );
    }

    @Override
    public void process(ActiveData data) throws Exception {
        ResponseSystemMapData responseData = (ResponseSystemMapData) compressor.unzipToObject(bytes);

        data.setTurn(responseData.getTurn());

        Player player = responseData.getPlayer();
        StarSystem system = responseData.getSystem();
        Map<Integer, StarSystem> systems = responseData.getSystems();
        Map<Long, Player> players = responseData.getPlayers();
        Map<Long, Fleet> fleets = responseData.getFleets();
        Map<Long, Salvage> salvageFields = responseData.getSalvageFields();
        Map<Long, Mission> missions = responseData.getMissions();
        List<ViewBattle> battles = responseData.getBattles();

        //amalgamate the player
        data.amalgamatePlayer(player);

        // Each player is unpacked before it is stored, replacing any older entry with the same id.
        for (Player p : players.values()) {
            p.unpackData();
            data.getPlayers().put(p.getId(), p);
        }

        data.setStarSystem(system);

        for (StarSystem s : systems.values())
            data.getStarSystems().put(s.getIdInt(), s);

        data.setFleets(fleets);
        data.setSalvageFields(salvageFields);
        data.setMissions(missions);
        data.setViewBattles(battles);
        data.setupInSystemLists();

        data.linkLocationControllers(false);

        data.linkColonies();

        data.linkPlayerInstantMessages();

        // Done last, once all collections are set and linked, using the client's own player.
        for ( Fleet f : fleets.values() )
            f.initialiseTarget(data.getPlayer());
    }
}
