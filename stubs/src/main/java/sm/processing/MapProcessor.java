// Stand-in for the game server (not part of the game): the system and galactic maps.
package sm.processing;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.player.Player;

/**
 * Stand-in for the game server: serves getSystemMapProcessor, getLocationProcessor and
 * getDAOLocation.
 */
public class MapProcessor {

	private final ProcessorManager manager;

	MapProcessor(ProcessorManager manager) {
		this.manager = manager;
	}

	private World world() {
		return manager.world();
	}

	/**
	 * The player's fleets and the other fleets in the current system, with their owners, and the
	 * player's recorded battles.
	 */
	public void getSystemMap(ActiveData ad) {
		for (Fleet fleet : world().fleets()) {
			if (fleet.getPlayer().equals(ad.getPlayer()) || fleet.getStarSystem().equals(ad.getStarSystem())) {
				addFleet(ad, fleet);
			}
		}
		manager.getViewBattleProcessor().getListByPlayer(ad);
	}

	/** Every system, every fleet and their owners. */
	public void getGalacticMap(ActiveData ad) {
		ad.getStarSystems().putAll(world().systems);
		world().fleets().forEach(f -> addFleet(ad, f));
	}

	private void addFleet(ActiveData ad, Fleet fleet) {
		Player owner = fleet.getPlayer();
		ad.addFleet(fleet);
		ad.getPlayers().put(owner.getId(), owner);
	}

	/** Every system can hold a test battle. */
	public void getBattleLocations(ActiveData ad) {
		ad.getStarSystems().putAll(world().systems);
	}

	/** The current system comes with all its locations already. */
	public void getAll(ActiveData ad, boolean flag) {
	}
}
