/*
 * Holds the client's whole game state: the turn, the current star system and player, and id-keyed
 * maps of star systems, players, fleets, missions, designs and salvage, plus ships, alliances and
 * battles to view. After loading, the link and reset methods replace objects that carry only an id
 * with the instances held in these maps, matched by id and, for locations, by star system id.
 * Locations can only be resolved once their system is in the systems map, which
 * amalgamateStarSystemsAndLocations and linkAssignmentTargets fill. setupInSystemLists then
 * derives the per-system fleet and salvage lists from currentStarSystem.
 */
package sm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sm.alliance.Alliance;
import sm.battle.ViewBattle;
import sm.fleet.Assignment;
import sm.fleet.Fleet;
import sm.fleet.FleetObject;
import sm.location.AsteroidField;
import sm.location.Location;
import sm.location.TradingLocation;
import sm.mission.Mission;
import sm.mission.MissionClearAsteroids;
import sm.player.Player;
import sm.player.PlayerReportInst;
import sm.refdata.ReferenceData;
import sm.starsystem.StarSystem;

/**
 * Serialisable class holding all the game data.
 */
public class ActiveData implements Serializable {
    private static final long serialVersionUID = -7361922189820069254L;

    /**
     * Read by doUpkeep to decide upkeep turns.
     */
    private int turn;
    /**
     * Several methods dereference this without a null check (getLocationsInSystem, the
     * two-argument getTarget, and linkRulers or linkControllers when allSystems is false), so it
     * must be set before they run.
     */
    protected StarSystem currentStarSystem;
    private Player currentPlayer;

    /**
     * Keyed by the star system's int id; LinkedHashMap keeps systems in insertion order.
     */
    private Map<Integer, StarSystem> systems;
    private List<Alliance> alliances;
    /**
     * Keyed by player id; link methods look players up here to swap in the held instance.
     */
    protected Map<Long, Player> players;
    private Map<Long, Fleet> fleets;
    /**
     * Pre-decremented by getFleetTempId, so the ids handed out are -1, -2, -3 and so on.
     */
    private long newFleetTempId;
    private Map<Long, Mission> missions;
    /**
     * Pre-decremented by getMissionTempIdAndIncrement in the same way as the fleet counter.
     */
    private long newMissionTempId;
    /**
     * addShip keeps this free of equal duplicates.
     */
    private List<ShipInterface> ships;
    private Map<Long, ShipDesign> designs;
    private Map<Long, Salvage> salvageFields;
    private List<ViewBattle> viewBattles;

    // all objects in the current star system
    private List<Fleet> fleetsInSystem;
    /**
     * Rebuilt by setupInSystemLists from salvageFields for the current system.
     */
    private List<Salvage> salvageInSystem;

    /**
     * Starts with turn 0, empty collections and no current player or star system.
     */
    public ActiveData() {
        systems = new LinkedHashMap<>();
        alliances = new ArrayList<>();
        players = new HashMap<>();
        fleets = new HashMap<>();
        newFleetTempId = 0L;
        missions = new HashMap<>();
        newMissionTempId = 0L;
        ships = new ArrayList<>();
        designs = new LinkedHashMap<>();
        salvageFields = new LinkedHashMap<>();
        viewBattles = new ArrayList<>();

        fleetsInSystem = new ArrayList<>();
        salvageInSystem = new ArrayList<>();
    }

    public ActiveData(Player player) {
        this();
        currentPlayer = player;
    }

    /************************* turn and player functions ************************/
    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    /**
     * True when turn % 36 == 1: turns 1, 37 and 73 give true, while turn 36 gives 0 and so false.
     */
    public boolean doUpkeep() {
        if (getTurn() % 36 == 1) {
            return true;
        }
        return false;
    }

    public StarSystem getStarSystem() {
        return currentStarSystem;
    }

    public void setStarSystem(StarSystem currentStarSystem) {
        this.currentStarSystem = currentStarSystem;
    }

    public Player getPlayer() {
        return currentPlayer;
    }

    public void setPlayer(Player player) {
        currentPlayer = player;
    }

    /************************* system and location functions ************************/
    public Map<Integer, StarSystem> getStarSystems() {
        return systems;
    }

    /**
     * Replaces the map reference with the caller's map rather than merging into it.
     */
    public void setStarSystems(Map<Integer, StarSystem> newSystems) {
        systems = newSystems;
    }

    /**
     * Returns the live list, which setupInSystemLists clears and refills.
     */
    public List<Fleet> getFleetsInSystem() {
        return fleetsInSystem;
    }

    public Map<Long, Location> getLocationsInSystem() {
        return currentStarSystem.getLocations();
    }

    public List<Salvage> getSalvageInSystem() {
        return salvageInSystem;
    }

    /************************* player functions ************************/
    
    public void amalgamatePlayer(Player newPlayer) throws Exception {
        // Each of the colonies map, researches, player locations and missions that the incoming
        // player lacks (null) is taken from the current player, so a partial update keeps the
        // earlier data; currentPlayer must be set whenever any of them is null.
        if (newPlayer.getColoniesMap() == null) {
            newPlayer.setColoniesMap(currentPlayer.getColoniesMap());
        }
        if (newPlayer.getResearches() == null) {
            newPlayer.setResearches(currentPlayer.getResearches());
        }

        if (newPlayer.getPlayerLocations() == null) {
            newPlayer.setPlayerLocations(currentPlayer.getPlayerLocations());
        }
        if (newPlayer.getMissions() == null) {
            newPlayer.setMissions(currentPlayer.getMissions());
        }

        // Unpacking runs after the copies above, so it works on the filled-in fields.
        newPlayer.unpackData();
        // The new player becomes current and replaces any entry with the same id in players.
        currentPlayer = newPlayer;
        players.put(newPlayer.getId(), newPlayer);
    }

    // relink objects that are related to more than one
    public void linkColonies() {
        for (Colony colony : getColonies()) {
            // The colony's location system is looked up by id to decide whether it joins an
            // existing system or adds a new one.
            StarSystem system = systems.get(colony.getLocation().getStarSystem().getIdInt());
            if (system != null) {
                // link new colony to existing current star system or add colony to current system
                TradingLocation tloc = (TradingLocation) system.getLocations().get(colony.getLocation().getId());
                if (tloc != null) {
                    colony.setLocation(tloc);
                } else {
                    system.addLocation(colony.getLocation());
                }
            } else {
                // add colony system to star system map
                systems.put(colony.getLocation().getStarSystem().getIdInt(), colony.getLocation().getStarSystem());
            }
            // Becomes null if the colony's player id is not in players.
            colony.setPlayer(getPlayers().get(colony.getPlayer().getId()));
        }
    }

    /**
     * Adds the star systems and locations referenced by colonies and by the current player's fleets
     */
    public void amalgamateStarSystemsAndLocations() {
        // Colonies are linked first, so their systems are present before fleet systems are merged.
        linkColonies();
        for (Fleet fleet : fleets.values()) {
            // A fleet without an origin is only logged here; the current star system must be set
            // for the message.
            if (fleet.getOrigin() == null) {
                Game.debugMsg("systemId=" + getStarSystem().getIdInt() + "id=" + fleet.getId());
            }
            // only consider fleets controlled by current player
            if (fleet.getPlayer().equals(currentPlayer)) {
                StarSystem system = fleet.getStarSystem();
                // An existing entry with the same id is kept, not replaced by the fleet's copy.
                if (!systems.containsKey(system.getIdInt())) {
                    systems.put(system.getIdInt(), system);
                }
                if (fleet.getOrigin() != null) {
                    system = fleet.getOrigin().getStarSystem();
                    // A known origin system only gains the origin location if its id is missing;
                    // an unknown one is added whole.
                    StarSystem oldSystem = systems.get(system.getIdInt());
                    if (oldSystem == null) {
                        systems.put(system.getIdInt(), system);
                    } else if (!oldSystem.getLocations().containsKey(fleet.getOrigin().getId())) {
                        Game.debugMsg("amalgamateStarSystemsAndLocations() Adding origin to oldOriginSystem");
                        oldSystem.getLocations().put(fleet.getOrigin().getId(), fleet.getOrigin());
                    }
                }
                // For the target, only a missing system is added; its locations are not merged.
                if (fleet.getTarget() != null) {
                    system = fleet.getTarget().getStarSystem();
                    if (!systems.containsKey(system.getIdInt())) {
                        systems.put(system.getIdInt(), system);
                    }
                }
            }
        }
    }

    public List<Colony> getColonies() {
        List<Colony> colonies = new ArrayList<>();
        // Builds a fresh list on each call from every player's colonies, in the players map's
        // iteration order.
        players.values().forEach(p -> colonies.addAll(p.getColonies()));
        return colonies;
    }

    public List<Alliance> getAlliances() {
        return alliances;
    }

    public void setAlliances(List<Alliance> list) {
        // A null list is ignored and the existing alliances are kept.
        if (list != null) {
            alliances = list;
        }
    }

    public void addAlliance(Alliance alliance) {
        // Duplicates are judged by Alliance equality.
        if (!alliances.contains(alliance)) {
            alliances.add(alliance);
        }
    }

    /**
     * @return the viewBattles
     */
    public List<ViewBattle> getViewBattles() {
        return viewBattles;
    }

    /**
     * @param b the battle to add
     */
    public void addViewBattle(ViewBattle b) {
        viewBattles.add(b);
    }

    public void setViewBattles(List<ViewBattle> battles) {
        this.viewBattles = battles;
    }

    /************************* all players ************************/
    public Map<Long, Player> getPlayers() {
        return players;
    }

    /**
     * add all to current
     */
    public void setPlayers(List<Player> list) {
        // Merges into the existing map by id; a later player with the same id overwrites an
        // earlier one.
        for (Player ai : list) {
            players.put(ai.getId(), ai);
        }
    }

    public void setPlayers(Map<Long, Player> map) {
        this.players = map;
    }

    /************************* fleet functions ************************/
    public List<Fleet> getFleets() {
        // A new list is built on each call, so changing it leaves the map untouched.
        return new ArrayList<Fleet>(fleets.values());
    }

    public Map<Long, Fleet> getFleetsMap() {
        return fleets;
    }

    public void setFleets(Map<Long, Fleet> map) {
        fleets = map;
    }

    
    public void addFleet(Fleet fleet) {
        fleets.put(fleet.getId(), fleet);
    }

    /**
     * Return a new id for a fleet
     */
    public long getFleetTempId() {
        // The first call returns -1, the next -2.
        return --newFleetTempId;
    }

    /************************* ship functions ************************/
    public List<ShipInterface> getShips() {
        return ships;
    }

    public void addShip(FleetObject ship) {
        if (!ships.contains(ship)) {
            ships.add(ship);
        }
    }

    public Map<Long, ShipDesign> getDesignsMap() {
        return designs;
    }

    /**
     * Returns the map's live values view.
     */
    public Collection<ShipDesign> getDesigns() {
        return designs.values();
    }

    public void setDesigns(Map<Long, ShipDesign> list) {
        // A null map is ignored so designs never becomes null here.
        if (list != null) {
            designs = list;
        }
    }

    public void addDesign(ShipDesign design) {
        designs.put(design.getId(), design);
    }

    /************************* salvage functions ************************/

    public Map<Long, Salvage> getSalvageFields() {
        return salvageFields;
    }

    public void setSalvageFields(Map<Long, Salvage> sf) {
        this.salvageFields = sf;
    }

    public void addSalvageField(Salvage s) {
        salvageFields.put(s.getId(), s);
    }

    /************************* misc ************************/

    /**
     * @return the missions
     */
    public Collection<Mission> getMissions() {
        // Returns the live values view of the missions map.
        return missions.values();
    }

    /**
     * @return the missions
     */
    public Map<Long, Mission> getMissionsMap() {
        return missions;
    }

    /**
     * @param missions the missions to set
     */
    public void setMissions(Map<Long, Mission> missions) {
        this.missions = missions;
    }

    public void addMission(Mission mission) {
        missions.put(mission.getId(), mission);
    }

    /**
     * Return a new id for a mission
     */
    public long getMissionTempIdAndIncrement() {
        // Decrements before returning: the first call gives -1, then -2.
        return --newMissionTempId;
    }

    public void linkShipsToLeaders() {
        // Only entries that are Ship instances are linked; other ShipInterface kinds are skipped.
        ships.stream().filter(ship -> ship instanceof Ship).forEach(ship -> ((Ship) ship).linkLeader());
    }

    public void convertToData() {
        // Each player packs its own data.
        for (Player player : players.values()) {
            player.packData();
        }
    }

    public void convertToObjects() {
        // Reverses convertToData by unpacking every player's data.
        for (Player player : players.values()) {
            player.unpackData();
        }
    }

    /**
     * Return new target for targetable
     */
    public TargetableWithStarSystem getTarget(TargetableWithStarSystem targetIn) {
        TargetableWithStarSystem target;
        // Null in gives null out; a lookup miss, including the types the lookup never resolves
        // (mission, orbit, star system), returns the input unchanged. The input's star system must
        // be set.
        if (targetIn != null) {
            target = getTarget(targetIn.getTargetType(), targetIn.getId(), targetIn.getStarSystem().getIdInt());
            if (target == null) {
                // no replacement found, keep the original
                return targetIn;
            }
            return target;
        }
        return null;
    }

    /**
     * Return new target for mission
     */
    public TargetableWithStarSystem getTarget(Mission mission) {
        // Locations are looked up in the current star system.
        TargetableWithStarSystem target = getTarget(mission.getTargetType(), mission.getTargetId());
        // For clear-asteroid missions the looked-up target must be an AsteroidField; it is
        // replaced by the highest related field the mission's player has detected at the mission's
        // target level.
        if (mission instanceof MissionClearAsteroids) {
            // replace target with the correct related asteroid from the base
            AsteroidField af = (AsteroidField) target;
            target = af.getHighestDetectedRelatedAsteroidField(mission.getPlayer(), ((MissionClearAsteroids) mission).getTargetLevel());
        }
        return target;
    }

    /**
     * Return new target for type and id, using current system
     */
    private TargetableWithStarSystem getTarget(int targetType, long id) {
        return getTarget(targetType, id, getStarSystem().getIdInt());
    }

    /**
     * Return new target for type and id, using specified system
     *
     */
    private TargetableWithStarSystem getTarget(int targetType, long id, int systemId) {
        // Fleet and fleet patrol targets both resolve from the fleets map; a location needs
        // systemId to be in systems, and the result is cast to TargetableWithStarSystem. Every
        // other type returns null.
        if (targetType == ReferenceData.FLEET || targetType == ReferenceData.FLEET_PATROL) {
            return fleets.get(id);
        } else if (targetType == ReferenceData.SALVAGE) {
            return salvageFields.get(id);
        } else if (targetType == ReferenceData.LOCATION) {
            return (TargetableWithStarSystem) systems.get(systemId).getLocations().get(id);
        } else if (targetType == ReferenceData.MISSION || targetType == ReferenceData.ORBIT || targetType == ReferenceData.STAR_SYSTEM ) {
            // no action required
        }
        return null;
    }
    
    public void linkPlayerInstantMessages() {
        // Only PlayerReportInst messages are touched; each unit is kept unchanged when the lookup
        // finds no match.
        currentPlayer.getMessages().stream()
                .filter(m -> m instanceof PlayerReportInst)
                .forEach(m -> ((PlayerReportInst)m).setUnit(getTarget(((PlayerReportInst)m).getUnit())));
    }

    /**
     * Adjust locations in assignments to ensure the correct ones, from the star system list
     */
    public void linkAssignmentLocations() {
        // Unlike the single-argument getTarget, a location id missing from its system sets the
        // target to null here, and the system itself must be in systems.
        for (Fleet fleet : fleets.values()) {
            for (Assignment ass : fleet.getAssignments()) {
                if (ass.getTarget() instanceof Location) {
                    ass.setTarget(getTarget(ReferenceData.LOCATION, (ass.getTarget()).getId(), ass.getTarget().getStarSystem().getIdInt()));
                }
            }
        }
    }

    /**
     * Iterate over all fleet assignment target objects to replace their references with the actual referenced objects. Also adds target system to list if required.
     */
    public void linkAssignmentTargets() {
        // Each fleet is handled separately by the overload below, which may drop assignments.
        for (Fleet fleet : fleets.values()) {
            linkAssignmentTargets(fleet);
        }
    }

    /**
     * Iterate over all fleet assignment target objects to replace their references with the actual referenced objects. Also adds target system to list if required.
     */
    public void linkAssignmentTargets(Fleet fleet) {
        // An explicit iterator is used so unresolved assignments can be removed while iterating.
        for (Iterator<Assignment> it2 = fleet.getAssignments().iterator(); it2.hasNext();) {
            Assignment ass = it2.next();
            // Null assignments are logged here and removed by the check at the end of the loop.
            if (ass == null) {
                Game.debugMsg("Fleet " + fleet.getName() + " has null assignment.");
            } else if (ass.getType() == null) {
                Game.debugMsg("assignment type id " + ass.getType() + " not found");
            } else if (ass.getTarget() != null) {
                if (ass.getType().getTargetType() == ReferenceData.ORBIT) {
                    // Orbit targets are rebuilt by the fleet from the assignment origin and the
                    // old target id rather than looked up.
                    ass.setTarget(fleet.createFleetOrbit(ass.getOrigin(), ass.getTarget().getId()));
                } else {
                    StarSystem targetSystem = ass.getTarget().getStarSystem();
                    if (!systems.containsKey(targetSystem.getIdInt())) {
                        // When the target system was unknown it is added whole, so a Location
                        // target already belongs to that system object; continue skips the relink
                        // and the removal check.
                        systems.put(targetSystem.getIdInt(), targetSystem);
                        Game.debugMsg(fleet + " added " + targetSystem + " from assignments");
                        if (ass.getTarget() instanceof Location) {
                            continue;
                        }
                    }
                    // A miss yields null, which drops the assignment below: a fleet target with id
                    // 12 that is not in fleets becomes null and is removed. Mission and star
                    // system target types always resolve to null here.
                    ass.setTarget(getTarget(ass.getType().getTargetType(), (ass.getTarget()).getId(), ass.getTarget().getStarSystem().getIdInt()));
                }
            }
            if (ass == null || ass.getTarget() == null) {
                it2.remove();
            }
        }
        // Runs after the list is pruned, so only assignments with resolved targets are used.
        fleet.initialiseTarget();
    }

    /**
     * Iterate over all mission objects to replace their target reference with the actual object.
     *
     */
    public void linkMissionTargets() {
        for (Mission m : missions.values()) {
            // A mission with no star system is only logged; resolution still runs.
            if(m.getStarSystem() == null) {
                Game.debugMsg("Mission starsystem null, mission id="+m.getId());
            }
            IDable target = null;
            long id = m.getTargetId();
            if (m.getTargetType() == ReferenceData.MISSION) {
                target = missions.get(id);
            } else if (m.getTargetType() == ReferenceData.STAR_SYSTEM) {
                // Star system targets use the id narrowed to int, matching the systems map keys.
                target = systems.get((int)id);
            } else {
                target = getTarget(m);
            }
            
            // A DummyTarget keeps the id and type when no object is found, so the reference is not
            // lost.
            if (target != null) {
                m.setTarget(target);
            } else {
                // keep target id information
                m.setTarget(new DummyTarget(id, m.getTargetType()));
            }
        }
    }

    /**
     * Iterate over all location ruler objects to replace their reference with the actual referenced object.
     *
     */
    private void linkRulers(StarSystem system) {
        // A ruler whose id is not in players becomes null.
        if (system.getLocations() != null) {
            for (Location temp : system.getLocations().values()) {
                if (temp.getRuler() != null) {
                    temp.setRuler(players.get(temp.getRuler().getId()));
                }
            }
        }
    }

    /**
     * Iterate over all location controller objects to replace their reference with the actual referenced fleet.
     *
     */
    private void linkControllers(StarSystem system, boolean retainNonFleets) {
        // Each TradingLocation controller whose id is in fleets is replaced by that Fleet, and the
        // fleet learns which location it controls. Others are kept only when retainNonFleets is
        // true, and c counts the fleets. For controllers [fleet 5, unit 9] with only fleet 5 known
        // and retainNonFleets false, the result is [fleet 5] with a count of 1.
        for (Location temp : system.getLocations().values()) {
            if (temp instanceof TradingLocation) {
                TradingLocation location = (TradingLocation) temp;
                int c = 0;
                List<IDable> controllers = new ArrayList<>(location.getControllers().size());
                for (IDable unit : location.getControllers()) {
                    Fleet controller = fleets.get(unit.getId());
                    if (controller != null) {
                        c++;
                        controllers.add(controller);
                        controller.setControlLocation(location);
                    } else {
                        if (retainNonFleets) {
                            controllers.add(unit);
                        }
                    }
                }
                location.setControllers(controllers);
                location.setControllerFleets(c);
            }
        }
    }

    /**
     * Re-establish all unpacking information.
     *
     * @param allSystems if true then also do this for systems which aren't the current, eg fleet moves to another system
     */
    public void linkLocationControllers(boolean allSystems) {
        // Rulers are relinked only when players exist, and controllers only when fleets exist.
        if (!players.isEmpty()) {
            if (allSystems) {
                for (StarSystem system : systems.values()) {
                    linkRulers(system);
                }
            } else {
                linkRulers(currentStarSystem);
            }
        }
        if (!fleets.isEmpty()) {
            if (allSystems) {
                for (StarSystem system : systems.values()) {
                    // allSystems doubles as retainNonFleets, so non-fleet controllers are kept in
                    // the all-systems pass but dropped when only the current system is relinked.
                    linkControllers(system, allSystems);
                }
            } else {
                linkControllers(currentStarSystem, allSystems);
            }
        }
    }

    /**
     * Re-establish all unpacking information.
     *
     */
    public void resetColonyLinks() {
        // Players are relinked before locations; an unknown player id leaves the colony with a
        // null player.
        for (Colony colony : getColonies()) {
            colony.setPlayer(players.get(colony.getPlayer().getId()));
        }
        resetColonyLocations();
    }

    /**
     * Re-establish all unpacking information.
     *
     */
    public void resetColonyLocations() {
        for (Colony colony : getColonies()) {
            try {
                // A location id missing from its system keeps the colony's old location; a missing
                // system or location throws NullPointerException, which is caught below.
                TradingLocation location = (TradingLocation) systems.get(colony.getLocation().getStarSystem().getIdInt()).getLocations().get(colony.getLocation().getId());
                if (location != null) {
                    colony.setLocation(location);
                }
            } catch(NullPointerException e) {
                // The colony stays unchanged and the loop goes on with the next one.
                Game.debugMsg("Null Pointer for "+colony+" ID="+colony.getId());
            }
        }
    }

    /**
     * Re-establish all unpacking information.
     *
     */
    @Deprecated
    public void resetBaseLocations() {
        for (Player p : players.values()) {
            if (p.getBaseLocation() != null) {
                // The base is replaced only when the found location is a TradingLocation; its star
                // system must be in systems.
                Location base = systems.get(p.getBaseLocation().getStarSystem().getIdInt()).getLocations().get(p.getBaseLocation().getId());
                if (base instanceof TradingLocation) {
                    p.setBaseLocation((TradingLocation) base);
                }
            }
        }
    }

    /**
     * Re-establish all unpacking information.
     *
     */
    public void resetStarSystems() {
        for (Fleet f : fleets.values()) {
            // Only the current player's fleets are relinked; a fleet in hyperspace keeps its star
            // system object.
            if (f.getPlayer().equals(currentPlayer)) {
                if (!f.isInHyperspace()) {
                    f.setStarSystem(systems.get(f.getStarSystem().getIdInt()));
                }
                // The origin must be non-null and its system present in systems.
                f.setOrigin(systems.get(f.getOrigin().getStarSystem().getIdInt()).getLocations().get(f.getOrigin().getId()));
            }
        }
        for (Salvage s : salvageFields.values()) {
            // A salvage field whose system id is not in systems ends up with a null system.
            s.setStarSystem(systems.get(s.getStarSystem().getIdInt()));
        }
        for (Mission m : getMissions()) {
            // Missions with no star system are skipped.
            if (m.getStarSystem() != null) {
                m.setStarSystem(systems.get(m.getStarSystem().getIdInt()));
            }
        }
    }

    public void setupInSystemLists() {
        // Clearing first means repeated calls never duplicate entries.
        fleetsInSystem.clear();
        salvageInSystem.clear();
        for (Fleet fleet : fleets.values()) {
            // Every fleet and salvage field must have a star system, which is compared to the
            // current one by equals.
            if (fleet.getStarSystem().equals(currentStarSystem)) {
                fleetsInSystem.add(fleet);
            }
        }
        for (Salvage s : salvageFields.values()) {
            if (s.getStarSystem().equals(currentStarSystem)) {
                salvageInSystem.add(s);
            }
        }
    }
}
