// Stand-in for the game server (not part of the game): players, logon, the turn and star systems.
package sm.processing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import sm.ActiveData;
import sm.Colony;
import sm.Game;
import sm.ResourceType;
import sm.SMException;
import sm.location.Location;
import sm.location.TradingLocation;
import sm.player.Player;
import sm.refdata.House;
import sm.starsystem.StarSystem;
import sm.technology.ResearchItem;

/**
 * Stand-in for the game server: serves getPlayerProcessor, getDAOPlayer, getDAOStarSystem and
 * getDAOGame. A player found here comes with everything it holds in the world (colonies,
 * buildings, researches, fleets, designs, messages, portraits, invites).
 */
public class PlayerProcessor {

	private final ProcessorManager manager;

	PlayerProcessor(ProcessorManager manager) {
		this.manager = manager;
	}

	private World world() {
		return manager.world();
	}

	// ----------------------------------------------------------------- DAOPlayer

	/** Starts the request: the value is the last logon time in whole seconds. */
	public boolean checkSecurity(long playerId, long security) throws Exception {
		Player player = manager.begin().player(playerId);
		return player != null && player.getLastLoggedOnDate() != null
				&& player.getLastLoggedOnDate().getTime() / 1000 == security;
	}

	public Player find(long playerId, ActiveData ad, boolean addToActiveData) {
		Player player = world().player(playerId);
		if (player != null && addToActiveData) {
			ad.getPlayers().put(playerId, player);
		}
		return player;
	}

	/** Starts the request (the high score list). */
	public Object getByPK(long playerId, ActiveData ad, boolean addToActiveData) throws Exception {
		manager.begin();
		return find(playerId, ad, addToActiveData);
	}

	public List<Player> getHighScores(ActiveData ad, int max) {
		List<Player> players = new ArrayList<>(world().players.values());
		players.sort(Comparator.comparingLong(Player::getScore).reversed());
		players = new ArrayList<>(players.subList(0, Math.min(max, players.size())));
		hidePasswords();
		return players;
	}

	/** The uploaded portrait is held on the player already. */
	public void getPortraitUpload(Player player) {
	}

	/** Stores the uploaded image as the player's portrait. */
	public void putPortrait(Player uploaded, boolean newPortrait) {
		Player player = world().player(uploaded.getId());
		player.setPortrait(uploaded.getPortrait());
	}

	/** The player is the stored one; commit keeps it. */
	public void putByPK(Player player) {
	}

	public Player getByUsername(String name, ActiveData ad) {
		Player player = world().player(name);
		if (player != null) {
			ad.getPlayers().put(player.getId(), player);
		}
		return player;
	}

	public void getAll(ActiveData ad, boolean flag) {
		ad.getPlayers().putAll(world().players);
	}

	// ----------------------------------------------------------------- DAOStarSystem and DAOGame

	public StarSystem findStarSystem(int starSystemId, ActiveData ad) {
		StarSystem system = world().systems.get(starSystemId);
		if (system != null) {
			ad.getStarSystems().put(starSystemId, system);
		}
		return system;
	}

	/** One turn every Game.milliSecondsPerTurn since the server started. */
	public int getCurrentTurn() {
		return (int) ((System.currentTimeMillis() - world().startTime) / Game.milliSecondsPerTurn);
	}

	// ----------------------------------------------------------------- PlayerProcessor

	/** Nothing sent to the client carries a password: a set one shows as the set-up marker. */
	public void cleanPlayerData(ActiveData ad) {
		hidePasswords();
	}

	/** Runs on the request's copy only, after it is committed or when it is not kept. */
	private void hidePasswords() {
		for (Player p : world().players.values()) {
			if (p.getPassword() != null) {
				p.setPasswordSetup();
			}
		}
	}

	public void acknowledgeLocation(long playerId, long locationId) {
		Location location = world().location(locationId);
		world().player(playerId).getPlayerLocation(location).setAcknowledge(0);
	}

	public void versionCheck(String version) throws SMException {
		if (!Game.version.equals(version)) {
			throw new SMException("Client version " + version + " does not match server version " + Game.version);
		}
	}

	/** Starts the request and commits itself: no commit follows it. */
	public String updatePlayer(Player edited, long playerId, String description) throws Exception {
		Player player = manager.begin().player(playerId);
		if (player == null) {
			return "Player Unknown!";
		}
		player.setEmail(edited.getEmail());
		player.setTemporaryDirectory(edited.getTemporaryDirectory());
		player.setShowTutorial(edited.showTutorial());
		if (description != null) {
			world().descriptions.put(playerId, description);
		}
		manager.commit();
		return null;
	}

	public void techDowngrade(ActiveData ad, ResearchItem tech) {
		ad.getPlayer().downgradeTech(ownItem(ad.getPlayer(), tech));
	}

	public void upgradeTech(ActiveData ad, ResearchItem tech) throws SMException {
		ResearchItem item = ownItem(ad.getPlayer(), tech);
		String error = ad.getPlayer().isResearchable(item);
		if (error != null) {
			throw new SMException(error);
		}
		ad.getPlayer().upgradeTech(item);
	}

	private ResearchItem ownItem(Player player, ResearchItem tech) {
		return player.getTechnology(tech.getResearchCategory().getResCatId(), tech.getResItemId());
	}

	public void verifyEmail(Player player, String code) throws SMException {
		if (code == null || !code.equals(world().verificationCodes.get(player.getId()))) {
			throw new SMException("Invalid verification code");
		}
		world().verificationCodes.remove(player.getId());
		player.setVerified(true);
	}

	/** Starts the request and commits itself. */
	public void createPlayerWithValidation(Player player) throws Exception {
		manager.begin();
		checkNewName(player.getName());
		if (player.getPassword() == null || player.getPassword().length == 0) {
			throw new SMException("Please enter a password");
		}
		if (player.getHouse() == null) {
			throw new SMException("Please choose a house");
		}
		Player stored = new Player(world().nextId());
		stored.setName(player.getName());
		stored.setPassword(player.getPassword());
		stored.setVerified(true);
		world().startPlayer(stored, player.getHouse(), 2);
		manager.commit();
	}

	/** Starts the request and commits itself; the player sent is filled in and stored. */
	public void createPlayerAndUpdateDB(Player player) throws Exception {
		manager.begin();
		House house = player.getHouse();
		player.setId(world().nextId());
		player.setName(house.getNewPlayerName() + player.getId());
		player.setVerified(true);
		world().startPlayer(player, house, 2);
		manager.commit();
	}

	/** Starts the request and stores the logon time, which checkSecurity compares. */
	public void logon(Player player, boolean newPlayer, ActiveData ad) throws Exception {
		Player stored = manager.begin().player(player.getName());
		if (stored == null
				|| !newPlayer && (stored.getPassword() == null || !Arrays.equals(stored.getPassword(), player.getPassword()))) {
			throw new SMException("Invalid player name or password");
		}
		Date now = new Date();
		stored.setLastLoggedOnDate(now);
		stored.setLastRequestDate(now);
		manager.commit();
		hidePasswords();
		ad.setPlayer(stored);
		ad.getPlayers().put(stored.getId(), stored);
		// Every system, so the galactic view finds the nearest other system from the start.
		ad.getStarSystems().putAll(world().systems);
	}

	/** Takes the command points a further active colony needs, as the fleet colonising order does. */
	public Colony createNewColonyByRequest(ActiveData ad, Player player, long locationId) throws SMException {
		Location location = ad.getStarSystem().getLocations().get(locationId);
		if (!(location instanceof TradingLocation)) {
			throw new SMException("Target can not be colonised");
		}
		if (player.getColony(location) != null) {
			throw new SMException("You already have a colony here");
		}
		int cps = player.getColonyCPCost(1);
		if (player.getCommandPointsAvailable() < cps) {
			throw new SMException("You require " + cps + " Command Points");
		}
		Colony colony = new Colony(player, (TradingLocation) location);
		colony.setId(world().nextId());
		player.incCommandPointsUsed(cps);
		player.incResourceQuantity(ResourceType.COLONIES_ACTIVE, 1);
		player.addColony(colony);
		return colony;
	}

	/** There is no mail here: the code is printed by the server and the mail failure reported. */
	public void registerPlayer(Player player, String name, char[] password, String email) throws SMException {
		Player other = world().player(name);
		if (other != null && other.getId() != player.getId()) {
			throw new SMException("Player name already taken");
		}
		player.setName(name);
		player.setPassword(password);
		player.setEmail(email);
		player.setVerified(false);
		String code = String.valueOf(100000 + new Random().nextInt(900000));
		world().verificationCodes.put(player.getId(), code);
		System.out.println("Verification code for " + name + ": " + code);
		throw new SMException("Email Not Send - Contact Administrator for Registration Code");
	}

	public void getPlayerDetailOther(ActiveData ad, Player other) throws SMException {
		Player player = world().player(other.getId());
		if (player == null) {
			throw new SMException("Player Unknown!");
		}
		manager.getDAOPlayerDescription().getByPlayer(player);
		ad.getPlayers().put(player.getId(), player);
	}

	private void checkNewName(String name) throws SMException {
		if (name == null || name.trim().isEmpty()) {
			throw new SMException("Please enter a name");
		}
		if (world().player(name) != null) {
			throw new SMException("Player name already taken");
		}
	}
}
