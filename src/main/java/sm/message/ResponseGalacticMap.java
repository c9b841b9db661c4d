/*
 * Carries the galaxy-wide view from server to client as one compressed byte array. On the server,
 * buildData packs the star systems, the current player, all players, fleets and missions into a
 * ResponseGalacticMapData and zips it. On the client, process unzips it and merges it into the
 * existing ActiveData, keeping locations the client already held that the new snapshot lacks. The
 * steps then run in a fixed order: systems, player, players, fleets and missions, then
 * convertToObjects and finally setupInSystemLists.
 */
package sm.message;

import java.util.Map;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.mission.Mission;
import sm.player.Player;
import sm.starsystem.StarSystem;

public class ResponseGalacticMap extends SMResponse {

    private static final long serialVersionUID = -5354738359698078708L;
    private byte[] bytes;

    @Override
    public void buildData(ActiveData data, int processorIndex)
            throws Exception {
        ResponseGalacticMapData dataObject = new ResponseGalacticMapData(
                data.getStarSystems(),
                data.getPlayer(),
                data.getPlayers(),
                data.getFleetsMap(),
                data.getMissionsMap()
        );

        bytes = compressor.zipToBytes(dataObject);
    }

    @Override
    public void process(ActiveData data) throws Exception {
        // bytes -> data
        ResponseGalacticMapData dataObject = (ResponseGalacticMapData) compressor.unzipToObject(bytes);

        // read data from dataObject
        Map<Integer, StarSystem> systems = dataObject.getSystems();
        Player player = dataObject.getPlayer();
        Map<Long, Player> players = dataObject.getPlayers();
        Map<Long, Fleet> fleets = dataObject.getFleets();
        Map<Long, Mission> missions = dataObject.getMissions();

        // amalgamate system overviews
        for (StarSystem oldSystem : data.getStarSystems().values()) {
            // Systems are matched by integer id; an old system with no counterpart in the new map
            // is dropped, with its locations, when the map is replaced below.
            StarSystem newSystem = systems.get(oldSystem.getIdInt());
            if (newSystem != null) {
                for (Location oldLocation : oldSystem.getLocations().values()) {
                    Location newLocation = newSystem.getLocations().get(oldLocation.getId());
                    // Only locations missing from the new system are carried over, and each is
                    // re-pointed at the new system so its back reference does not stay on the
                    // discarded object.
                    if (newLocation == null) {
                        newSystem.getLocations().put(oldLocation.getId(), oldLocation);
                        oldLocation.setStarSystem(newSystem);
                    }
                }
            }
        }

        // set new data, ready to read through it
        data.setStarSystems(systems);
        // Re-resolves the current system by id so it is the same object stored in the new systems
        // map.
        data.setStarSystem(systems.get(data.getStarSystem().getIdInt()));

        // amalgamate the player
        data.amalgamatePlayer(player);

        // add fleets/players/set missions
        data.setPlayers(players);
        data.setFleets(fleets);
        data.setMissions(missions);

        // convert to objects
        data.convertToObjects();

        // add the fleets/scanned colonies that are in system
        data.setupInSystemLists();
    }
}
