// Stand-in for the game server (not part of the game): battles to watch.
package sm.processing;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sm.ActiveData;
import sm.SMException;
import sm.battle.ViewBattle;
import sm.battle.ViewPlayer;
import sm.fleet.Fleet;
import sm.player.Player;

/**
 * Stand-in for the game server: serves getViewBattleProcessor, getServerBattle and
 * getDAOViewBattle. A battle is listed for each player who took part in it. There is no battle
 * engine here, so a battle has no frames.
 */
public class BattleProcessor {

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
	public void processAdhocBattle(List<?> units, ActiveData ad) {
		ViewBattle battle = new ViewBattle();
		battle.setId(manager.world().nextId());
		battle.setName("Test battle " + battle.getId());
		battle.setBattleDate(new Date());
		List<Player> players = new ArrayList<>();
		players.add(ad.getPlayer());
		for (Object unit : units) {
			if (unit instanceof Fleet && !players.contains(((Fleet) unit).getPlayer())) {
				players.add(manager.world().player(((Fleet) unit).getPlayer().getId()));
			}
		}
		for (Player player : players) {
			ViewPlayer viewPlayer = new ViewPlayer(player.getId());
			viewPlayer.setName(player.getName());
			battle.addPlayer(viewPlayer);
			battles(player.getId()).add(battle);
		}
	}
}
