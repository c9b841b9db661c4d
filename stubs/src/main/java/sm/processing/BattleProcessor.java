// Stand-in for the game server (not part of the game): battles to watch.
package sm.processing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sm.ActiveData;
import sm.Point;
import sm.Position;
import sm.SMException;
import sm.Ship;
import sm.ViewShipState;
import sm.battle.Action;
import sm.battle.Frame;
import sm.battle.UnitFrameShip;
import sm.battle.ViewBattle;
import sm.battle.ViewFleet;
import sm.battle.ViewPlayer;
import sm.battle.ViewShip;
import sm.battle.ViewShipDesign;
import sm.fleet.Fleet;
import sm.player.Player;
import sm.player.PlayerReport;
import sm.utilities.Compressor;

/**
 * Stand-in for the game server: serves getViewBattleProcessor, getServerBattle and
 * getDAOViewBattle. Each player who took part in a battle lists a copy of their own. There is no
 * battle engine here: a recorded battle only shows the fleets closing in (see record).
 */
public class BattleProcessor {

	/** Frames of a recorded battle; the client plays one each 40 ms. */
	private static final int FRAMES = 100;
	/** How far from the middle each fleet starts, and how far it moves each frame. */
	private static final int START_DISTANCE = 10000;
	private static final int STEP = 50;
	/** The space between the ships of a fleet, which fly side by side (a frigate is about 1100). */
	private static final int SHIP_GAP = 2000;

	private final ProcessorManager manager;

	BattleProcessor(ProcessorManager manager) {
		this.manager = manager;
	}

	private List<ViewBattle> battles(long playerId) {
		return manager.world().battles.computeIfAbsent(playerId, id -> new ArrayList<>());
	}

	public boolean delete(long playerId, long viewBattleId) {
		return battles(playerId).removeIf(b -> b.getId() == viewBattleId);
	}

	public void getListByPlayer(ActiveData ad) {
		ad.getViewBattles().addAll(battles(ad.getPlayer().getId()));
	}

	public void getListByBroadcast(ActiveData ad) {
		for (List<ViewBattle> list : manager.world().battles.values()) {
			for (ViewBattle battle : list) {
				if (battle.isBroadcast() && !ad.getViewBattles().contains(battle)) {
					ad.addViewBattle(battle);
				}
			}
		}
	}

	public void getViewBattle(long viewBattleId, ActiveData ad) throws SMException {
		getListByPlayer(ad);
		getListByBroadcast(ad);
		ViewBattle battle = ad.getViewBattles().stream().filter(b -> b.getId() == viewBattleId).findFirst()
				.orElseThrow(() -> new SMException("Battle not found"));
		ad.getViewBattles().clear();
		ad.addViewBattle(battle);
	}

	private ViewBattle own(Player player, ViewBattle sent) {
		return battles(player.getId()).stream().filter(b -> b.getId() == sent.getId()).findFirst().orElse(null);
	}

	public String viewBattleSaveUpdate(Player player, ViewBattle sent) {
		ViewBattle battle = own(player, sent);
		if (battle == null) {
			return "Battle not found";
		}
		battle.setSave(sent.getSave());
		return null;
	}

	public String viewBattleBroadcastUpdate(Player player, ViewBattle sent) {
		ViewBattle battle = own(player, sent);
		if (battle == null) {
			return "Battle not found";
		}
		battle.setBroadcast(sent.isBroadcast());
		return null;
	}

	/** Records a battle of the chosen fleets for their owners and the player. */
	public void processAdhocBattle(List<?> units, ActiveData ad) throws Exception {
		List<Fleet> fleets = new ArrayList<>();
		List<Player> players = new ArrayList<>();
		players.add(ad.getPlayer());
		for (Object unit : units) {
			if (unit instanceof Fleet) {
				Player owner = manager.world().player(((Fleet) unit).getPlayer().getId());
				fleets.add(manager.world().fleet(owner, ((Fleet) unit).getId()));
				if (!players.contains(owner)) {
					players.add(owner);
				}
			}
		}
		if (fleets.isEmpty()) {
			throw new SMException("Add the fleets to fight");
		}
		record(manager.world(), "Test battle", fleets, players);
	}

	/**
	 * Records a battle of the fleets and lists it for each of the viewers, who get a copy of their
	 * own: its own id, seen from their side (the relative player), with its packed size. There are
	 * no battle rules: fleet i of n starts at bearing 2 pi i / n from the middle, its ships side
	 * by side, and every frame each ship moves a step towards the middle; nothing is hit.
	 */
	static void record(World world, String name, List<Fleet> fleets, List<Player> viewers)
			throws IOException, ClassNotFoundException {
		ViewBattle battle = new ViewBattle();
		battle.setName(name);
		battle.setBattleDate(new Date());
		Map<Long, ViewPlayer> viewPlayers = new LinkedHashMap<>();
		Map<Long, ViewShipDesign> designs = new LinkedHashMap<>();
		List<ViewShip> ships = new ArrayList<>();
		List<ViewShipState> states = new ArrayList<>();
		List<Point> starts = new ArrayList<>();
		List<Double> headings = new ArrayList<>();
		for (int i = 0; i < fleets.size(); i++) {
			Fleet fleet = fleets.get(i);
			Player owner = fleet.getPlayer();
			ViewPlayer viewPlayer = viewPlayers.get(owner.getId());
			if (viewPlayer == null) {
				// Matched to a bare player with the owner's id and name, which the client reads.
				Player shown = new Player(owner.getId());
				shown.setName(owner.getName());
				viewPlayer = shown.generateViewPlayer();
				viewPlayer.setName(owner.getName());
				viewPlayers.put(owner.getId(), viewPlayer);
				battle.addPlayer(viewPlayer);
			}
			ViewFleet viewFleet = new ViewFleet();
			viewFleet.setName(fleet.getName());
			viewFleet.setViewPlayer(viewPlayer);
			// Made on a bare player with the owner's id, so the owner's own reports stay as they are.
			PlayerReport report = new PlayerReport(new Player(owner.getId()),
					fleet.getName() + " closed in on the enemy; no shots were fired.");
			viewFleet.setBattleReport(report);
			battle.addFleet(viewFleet);

			double bearing = 2 * Math.PI * i / fleets.size();
			Point centre = new Point(0, 0).getNewPoint(bearing, START_DISTANCE);
			for (int s = 0; s < fleet.getShips().size(); s++) {
				Ship ship = fleet.getShips().get(s);
				ViewShipDesign design = designs.computeIfAbsent(ship.getShipDesign().getId(), id -> {
					ViewShipDesign d = new ViewShipDesign();
					d.setName(ship.getShipDesign().getName());
					d.setHullId(ship.getShipDesign().getHullId());
					// A ship without a drive (a turret) draws no trail.
					if (ship.getShipDesign().getBattleDrive() != null) {
						d.setDriveId(ship.getShipDesign().getBattleDrive().getId());
					}
					battle.addDesign(d);
					return d;
				});
				ViewShip viewShip = new ViewShip();
				viewShip.setName(ship.getName());
				viewShip.setDesign(design);
				battle.addShip(viewShip);
				ViewShipState state = new ViewShipState();
				state.setFleet(viewFleet);
				state.setStructure(100);
				state.setAction(Action.CLOSING);
				ships.add(viewShip);
				states.add(state);
				starts.add(centre.getNewPoint(bearing + Math.PI / 2,
						(long) ((s - (fleet.getShips().size() - 1) / 2.0) * SHIP_GAP)));
				headings.add(bearing + Math.PI);
			}
		}
		// Every side sees every ship.
		for (ViewShipState state : states) {
			viewPlayers.values().forEach(state::addVisibleToPlayer);
		}
		for (int t = 0; t < FRAMES; t++) {
			Frame frame = new Frame(t);
			for (int k = 0; k < ships.size(); k++) {
				UnitFrameShip unitFrame = new UnitFrameShip();
				unitFrame.setFrame(frame);
				unitFrame.setUnit(ships.get(k));
				unitFrame.setShipState(states.get(k));
				Position position = new Position(starts.get(k).getNewPoint(headings.get(k), (long) STEP * t));
				position.setBearing(headings.get(k));
				position.setVelocity(STEP);
				unitFrame.setPosition(position);
				frame.addUnitFrame(unitFrame);
			}
			battle.addFrame(frame);
		}

		Compressor compressor = new Compressor();
		byte[] bytes = compressor.zipToBytes(battle);
		for (Player viewer : viewers) {
			ViewBattle copy = (ViewBattle) compressor.unzipToObject(bytes);
			copy.setId(world.nextId());
			// Not one of the battle's view players: WatchBattle matches it to the one with its id.
			ViewPlayer relative = new ViewPlayer(viewer.getId());
			relative.setName(viewer.getName());
			copy.setRelativePlayer(relative);
			copy.setBattleSize(compressor.zipToBytes(copy).length);
			world.battles.computeIfAbsent(viewer.getId(), id -> new ArrayList<>()).add(copy);
		}
	}
}
