// Stand-in for the game server (not part of the game): its in-memory world, in place of a database.
package sm.processing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sm.Colony;
import sm.ResourceType;
import sm.SMException;
import sm.Ship;
import sm.ShipDesign;
import sm.ShipDesignImpl;
import sm.alliance.Alliance;
import sm.battle.ViewBattle;
import sm.building.Building;
import sm.building.BuildingType;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.location.TradingLocation;
import sm.player.Player;
import sm.player.PortraitImage;
import sm.refdata.House;
import sm.refdata.ReferenceData;
import sm.starsystem.StarSystem;
import sm.technology.equipment.Equipment;
import sm.technology.hull.slot.Slot;

/**
 * Stand-in for the game server: everything the server keeps, as one serialisable object graph.
 * Players hold their own colonies, fleets, designs, researches, messages and portraits. Each
 * request works on a deep copy (see ProcessorManager).
 */
class World implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Command points a fleet uses; the client gives back 20 when a fleet is disbanded. */
	static final int FLEET_COMMAND_POINTS = 20;

	final Map<Long, Player> players = new LinkedHashMap<>();
	final Map<Integer, StarSystem> systems = new LinkedHashMap<>();
	final List<Alliance> alliances = new ArrayList<>();
	/** Each player's battle list, by player id. */
	final Map<Long, List<ViewBattle>> battles = new HashMap<>();
	final Map<Long, String> notes = new HashMap<>();
	final Map<Long, String> descriptions = new HashMap<>();
	/** Kept here because the player's own field is transient. */
	final Map<Long, String> verificationCodes = new HashMap<>();
	/** Generated portraits, by file name. */
	final Map<String, PortraitImage> portraits = new HashMap<>();
	final long startTime = System.currentTimeMillis();
	private long nextId = 1000;

	long nextId() {
		return nextId++;
	}

	Player player(long id) {
		return players.get(id);
	}

	Player player(String name) {
		for (Player p : players.values()) {
			if (p.getName() != null && p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	Location location(long id) {
		for (StarSystem s : systems.values()) {
			Location l = s.getLocations().get(id);
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	List<Fleet> fleets() {
		List<Fleet> fleets = new ArrayList<>();
		players.values().forEach(p -> fleets.addAll(p.getFleets().values()));
		return fleets;
	}

	Fleet fleet(Player player, long fleetId) throws SMException {
		Fleet fleet = player.getFleets().get(fleetId);
		if (fleet == null) {
			throw new SMException("Fleet not found");
		}
		return fleet;
	}

	/** The stored ships for ships sent as ids on a fleet carrying the fleet id. */
	List<Ship> ships(Player player, List<Ship> sent) throws SMException {
		List<Ship> ships = new ArrayList<>();
		for (Ship s : sent) {
			Fleet fleet = fleet(player, s.getFleet().getId());
			Ship ship = fleet.getShips().stream().filter(x -> x.getId() == s.getId()).findFirst()
					.orElseThrow(() -> new SMException("Ship not found"));
			ships.add(ship);
		}
		return ships;
	}

	ShipDesign design(long id) {
		for (Player p : players.values()) {
			for (ShipDesign d : p.getDesigns()) {
				if (d.getId() == id) {
					return d;
				}
			}
		}
		return null;
	}

	/**
	 * Sets a player up at the house's base: credits, command points, a colony with buildings, a
	 * design on hull 5 with a fuel tank and a docked fleet of ships of that design; every location
	 * is discovered.
	 */
	void startPlayer(Player player, House house, int ships) throws Exception {
		Location base = location(house.getBaseLocationId());
		if (!(base instanceof TradingLocation)) {
			throw new SMException("No base location for " + house.getName());
		}
		TradingLocation home = (TradingLocation) base;
		player.setHouse(house);
		player.setBaseLocation(home);
		player.setJoinDate(new Date());
		player.setCredits(100000);
		player.setMaxCredits(200000);
		player.setCommandPoints(100);
		for (StarSystem s : systems.values()) {
			for (Location l : s.getLocations().values()) {
				player.getPlayerLocation(l).setResourceQuantity(ResourceType.DISCOVERY, Location.DISCOVER_SURVEY);
			}
		}

		Colony colony = new Colony(player, home);
		colony.setId(nextId());
		colony.setPrimary(true);
		colony.setValue(10000);
		colony.setProductivity(1);
		for (BuildingType type : new BuildingType[] { BuildingType.HABITAT, BuildingType.COMMAND_CENTRE,
				BuildingType.MINE, BuildingType.SHIPYARD }) {
			Building building = Building.create(colony, type);
			// Shipyard level 5: hull 5 of the design below needs it before ships can be bought.
			building.setLevel(type == BuildingType.HABITAT ? 3 : type == BuildingType.SHIPYARD ? 5 : 1);
			home.incPopulation(building.getLevel());
			colony.addBuilding(building);
		}
		colony.setBuildPoints(colony.getBuildPointsMax());
		player.addColony(colony);
		player.setResourceQuantity(ResourceType.COLONIES_ACTIVE, 1);

		ShipDesignImpl design = new ShipDesignImpl();
		design.setId(nextId());
		design.setName(house.getName() + " Frigate");
		design.setHullId(5);
		design.setVersion(1);
		design.setPlayer(player);
		design.setBuilder(player);
		design.setAvailable(true);
		fitRequiredSlots(design);
		// A fuel tank (technology 501): without one the fleet has no range for any order.
		design.addItem((Equipment) ReferenceData.findTechnology(501));
		player.getDesigns().add(design);

		Fleet fleet = new Fleet(nextId(), player);
		fleet.setupNewFleet();
		fleet.setName(house.getName() + " Home Fleet");
		fleet.setStarSystem(home.getStarSystem());
		fleet.setOrigin(home);
		fleet.setDocked(true);
		fleet.setRole(AssignmentType.GARRISON);
		player.addFleet(fleet);
		player.incCommandPointsUsed(FLEET_COMMAND_POINTS);
		for (int i = 0; i < ships; i++) {
			Ship ship = new Ship();
			ship.setFleet(fleet);
			ship.setShipDesign(design);
			ship.setupNewShip();
			player.incCommandPointsUsed(design.getCommandPointsRequired());
			fleet.repositionNonMovedShips();
		}
		fleet.recalc();
		players.put(player.getId(), player);
	}

	/** Fills each slot the hull requires with the first equipment the slot takes. */
	static void fitRequiredSlots(ShipDesignImpl design) {
		for (Slot slot : design.getHull().getSlots().values()) {
			if (slot.isRequired()) {
				design.addItem(slot.getValidEquipment().get(0));
			}
		}
	}

	/** A deep copy, made by serialisation. */
	World copy() throws IOException, ClassNotFoundException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(this);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (World) in.readObject();
		}
	}
}
