// Stand-in for the game server (not part of the game): fleets, ships and their orders.
package sm.processing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import sm.ActiveData;
import sm.Colony;
import sm.SMException;
import sm.Ship;
import sm.ShipDesign;
import sm.ShipDesignImpl;
import sm.fleet.Assignment;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.fleet.FleetGeneratable;
import sm.fleet.PlayerStarterFleet;
import sm.location.Location;
import sm.player.Player;
import sm.technology.hull.Hull;

/**
 * Stand-in for the game server: serves getFleetProcessor, getShipProcessor,
 * getAssignmentProcessor, getFleetGenerator and getDAOFleet.
 */
public class FleetProcessor {

	private final ProcessorManager manager;
	/** The commit count at the last reply that sent each fleet, by fleet id. */
	private final Map<Long, Long> lastSent = new HashMap<>();

	FleetProcessor(ProcessorManager manager) {
		this.manager = manager;
	}

	private World world() {
		return manager.world();
	}

	// ----------------------------------------------------------------- DAOFleet

	/**
	 * The fleets are held on the player already. The player leaves the players map, whose packing
	 * would turn an empty fleet map into null before the response reads it.
	 */
	public void getByPlayer(ActiveData ad, boolean withShips) {
		ad.getPlayers().remove(ad.getPlayer().getId());
	}

	/** Every fleet in the world may take part in a test battle. */
	public void getAdHocBattleFleets(ActiveData ad) {
		world().fleets().forEach(ad::addFleet);
	}

	// ----------------------------------------------------------------- FleetProcessor

	/** Generated fleets (the NEUTRAL view; negative temporary ids) are not stored: nothing to update. */
	public void updateFleet(ActiveData ad, Fleet sent, boolean updateAsteroidFailure) throws SMException {
		if (sent.getId() < 0) {
			return;
		}
		Fleet fleet = world().fleet(ad.getPlayer(), sent.getId());
		fleet.setName(sent.getName());
		fleet.setRole(sent.getRole());
		fleet.getUserFields().setFlagshipId(sent.getUserFields().getFlagshipId());
		fleet.getUserFields().setRefuelRequested(sent.getUserFields().isRefuelRequested());
		fleet.setSpeedCondition(sent.getSpeedCondition());
		fleet.setCargoUseMax(sent.getCargoUseMax());
		fleet.setFleeCondition(sent.getFleeCondition());
		if (updateAsteroidFailure) {
			fleet.clearAsteroidMining();
		}
	}

	/** Disbands the empty fleets in the active data and frees their command points. */
	public void disbandFleet(ActiveData ad) throws SMException {
		for (Fleet sent : ad.getFleets()) {
			Fleet fleet = world().fleet(ad.getPlayer(), sent.getId());
			if (!fleet.getShips().isEmpty()) {
				throw new SMException("Fleet is not empty, sell all ships first.");
			}
			ad.getPlayer().getFleets().remove(fleet.getId());
			ad.getPlayer().incCommandPointsUsed(-World.FLEET_COMMAND_POINTS);
		}
	}

	/**
	 * Puts the fleet, its owner and the designs of its ships in the active data. True when the
	 * client is changing fleet or the world was written since this fleet was last sent.
	 */
	public boolean getFleetShips(ActiveData ad, Fleet sent, boolean changingFleet, boolean docked) throws SMException {
		Fleet fleet = world().fleet(ad.getPlayer(), sent.getId());
		ad.addFleet(fleet);
		ad.getPlayers().put(fleet.getPlayer().getId(), fleet.getPlayer());
		for (Ship ship : fleet.getShips()) {
			ad.addDesign(ship.getShipDesign());
		}
		Long last = lastSent.put(fleet.getId(), manager.commits());
		return changingFleet || last == null || last != manager.commits();
	}

	public Fleet newFleetRequest(ActiveData ad) throws SMException {
		Player player = ad.getPlayer();
		if (player.getCommandPointsAvailable() < World.FLEET_COMMAND_POINTS) {
			throw new SMException("You require " + World.FLEET_COMMAND_POINTS + " Command Points");
		}
		Fleet fleet = new Fleet(world().nextId(), player);
		fleet.setupNewFleet();
		fleet.setName("Fleet " + fleet.getId());
		fleet.setStarSystem(player.getBaseLocation().getStarSystem());
		fleet.setOrigin(player.getBaseLocation());
		fleet.setDocked(true);
		player.addFleet(fleet);
		player.incCommandPointsUsed(World.FLEET_COMMAND_POINTS);
		return fleet;
	}

	/** Only the player's own fleets; generated fleets (negative ids) are not stored. */
	public void updateFlagshipRequest(ActiveData ad, long fleetId, int flagshipId) throws SMException {
		if (fleetId >= 0) {
			world().fleet(ad.getPlayer(), fleetId).getUserFields().setFlagshipId(flagshipId);
		}
	}

	public void sellShips(ActiveData ad, List<Ship> ships) throws SMException {
		ad.getPlayer().sellShips(world().ships(ad.getPlayer(), ships), true);
	}

	public void moveEmptyFleet(Fleet sent, Location target, ActiveData ad) throws SMException {
		Fleet fleet = world().fleet(ad.getPlayer(), sent.getId());
		Location location = world().location(target.getId());
		fleet.setOrigin(location);
		fleet.setStarSystem(location.getStarSystem());
		fleet.getPositionActual().setPoint(location.getPoint(0));
	}

	/** The fleets controlling the player's colony locations. */
	public void addPlayerControlFleets(ActiveData ad) {
		for (Colony colony : ad.getPlayer().getColonies()) {
			for (Fleet fleet : world().fleets()) {
				if (colony.getLocation().getControllers().contains(fleet)) {
					ad.addFleet(fleet);
				}
			}
		}
	}

	/** Moves the ships into the other fleet, where they take that fleet's next ids. */
	public void transferShips(ActiveData ad, Fleet transferTo, List<Ship> ships) throws SMException {
		Fleet target = world().fleet(ad.getPlayer(), transferTo.getId());
		for (Ship ship : world().ships(ad.getPlayer(), ships)) {
			Fleet source = ship.getFleet();
			source.removeShip(ship);
			source.recalc();
			ship.setId(target.getNextShipId());
			ship.setFleet(target);
			ship.setLeader(ship);
			target.addShip(ship);
		}
		target.recalc();
	}

	public void dismantleShips(ActiveData ad, List<Ship> ships) throws SMException {
		List<Ship> stored = world().ships(ad.getPlayer(), ships);
		Fleet fleet = stored.isEmpty() ? null : stored.get(0).getFleet();
		if (fleet == null) {
			throw new SMException("Select ships to dismantle");
		}
		ad.getPlayer().dismantleShips(fleet, stored, false, true);
	}

	public void updateFleetRole(ActiveData ad, long fleetId, AssignmentType role) throws SMException {
		world().fleet(ad.getPlayer(), fleetId).setRole(role);
	}

	// ----------------------------------------------------------------- ShipProcessor

	/**
	 * Builds the ships in the stored fleets in order, charging credits, command and build points.
	 * The client tells the user when these run out but still sends the ships: those from the
	 * first that can't be paid for on are left unbought.
	 */
	public void buyShip(ActiveData ad, List<Ship> ships, boolean charge, boolean flag2, boolean flag3) throws SMException {
		Player player = ad.getPlayer();
		for (Ship sent : ships) {
			Fleet fleet = world().fleet(player, sent.getFleet().getId());
			ShipDesign design = player.getDesigns().stream().filter(d -> d.getId() == sent.getShipDesign().getId())
					.findFirst().orElseThrow(() -> new SMException("Design not found"));
			if (charge) {
				Colony colony = player.getColony(fleet.getOrigin());
				if (colony == null) {
					throw new SMException("Ships can only be bought at your colony");
				}
				if (design.getCost() > player.getCredits()
						|| design.getCommandPointsRequired() > player.getCommandPointsAvailable()
						|| design.getBuildPointsRequired() > colony.getBuildPoints()) {
					return;
				}
				player.incCredits(-design.getCost());
				player.incCommandPointsUsed(design.getCommandPointsRequired());
				colony.incBuildPoints(-design.getBuildPointsRequired());
			}
			Ship ship = new Ship();
			ship.setFleet(fleet);
			ship.setShipDesign(design);
			ship.setupNewShip();
			// Placed as the client placed it when it bought the ship.
			fleet.repositionNonMovedShips();
			fleet.recalc();
		}
	}

	/** Refits the ships to the player's design. */
	public void upgradeShip(ActiveData ad, long designId, List<Ship> ships) throws SMException {
		ShipDesign design = ad.getPlayer().getDesigns().stream().filter(d -> d.getId() == designId).findFirst()
				.orElseThrow(() -> new SMException("Design not found"));
		for (Ship ship : world().ships(ad.getPlayer(), ships)) {
			ship.setShipDesign(design);
			ship.getFleet().recalc();
		}
	}

	/**
	 * Copies the settings the player edits onto the stored ships. Generated fleets (the NEUTRAL
	 * view; negative temporary ids) are not stored, so their ships are left out.
	 */
	public void generalUpdate(Player player, List<Ship> sentShips) throws SMException {
		List<Ship> ships = sentShips.stream().filter(s -> s.getFleet().getId() >= 0).collect(Collectors.toList());
		List<Ship> stored = world().ships(player, ships);
		for (int i = 0; i < ships.size(); i++) {
			Ship sent = ships.get(i);
			Ship ship = stored.get(i);
			ship.setStartPosition(sent.getStartPosition());
			ship.setUserPosition(sent.isUserPosition());
			ship.setStrategy(sent.getStrategy());
			ship.setFocus(sent.getFocus());
			ship.setFleeCondition(sent.getFleeCondition());
			ship.setFleeUnarmed(sent.getFleeUnarmed());
			ship.setAttackWithLeader(sent.getAttackWithLeader());
			ship.setAutoRebuild(sent.isAutoRebuild());
			ship.setLeader(sent.getLeader());
			ship.linkLeader();
		}
	}

	// ----------------------------------------------------------------- AssignmentProcessor

	/** Replaces or extends the fleet's orders; a null assignment only clears them. */
	public List<Assignment> addAssignmentByClient(ActiveData ad, long fleetId, Assignment assignment, boolean append,
			boolean suggested) throws SMException {
		Fleet fleet = world().fleet(ad.getPlayer(), fleetId);
		if (!append) {
			fleet.clearAssignments();
		}
		if (assignment != null) {
			ad.getStarSystems().putAll(world().systems);
			world().fleets().forEach(ad::addFleet);
			fleet.addAssignment(assignment.getType(), ad.getTarget(assignment.getTarget()));
		}
		return fleet.getAssignments();
	}

	// ----------------------------------------------------------------- FleetGenerator

	/** One fleet at the location with as many ships as the level, on the battle starter hulls. */
	public List<Fleet> getGeneratedFleets(ActiveData ad, FleetGeneratable generatable, int level) {
		Fleet fleet = new Fleet(ad.getFleetTempId(), ad.getPlayer());
		fleet.setupNewFleet();
		fleet.setName(generatable.getFleetName() + " " + level);
		fleet.setStarSystem(generatable.getStarSystem());
		fleet.setOrigin(generatable.getOrigin());
		fleet.setDocked(true);
		fleet.setRole(PlayerStarterFleet.BATTLE.getRole());
		List<Hull> hulls = PlayerStarterFleet.BATTLE.getHulls();
		for (int i = 0; i < level; i++) {
			Hull hull = hulls.get(i % hulls.size());
			ShipDesignImpl design = new ShipDesignImpl();
			design.setId(-hull.getId());
			design.setName(hull.getName());
			design.setHullId(hull.getId());
			design.setPlayer(ad.getPlayer());
			World.fitRequiredSlots(design);
			Ship ship = new Ship();
			ship.setFleet(fleet);
			ship.setShipDesign(design);
			ship.setupNewShip();
		}
		fleet.repositionNonMovedShips();
		fleet.recalc();
		List<Fleet> fleets = new ArrayList<>();
		fleets.add(fleet);
		return fleets;
	}
}
