// Stand-in for the game server (not part of the game): a player's notes or profile description.
package sm.processing;

import java.util.Map;

import sm.ActiveData;
import sm.player.Player;
import sm.player.PlayerReport;

/**
 * Stand-in for the game server: serves getDAOPlayerNotes and getDAOPlayerDescription. The text is
 * handed out as the only message of the player, which the screens read.
 */
public class TextDAO {

	private final ProcessorManager manager;
	private final boolean notes;

	TextDAO(ProcessorManager manager, boolean notes) {
		this.manager = manager;
		this.notes = notes;
	}

	private Map<Long, String> texts() {
		return notes ? manager.world().notes : manager.world().descriptions;
	}

	public void getByPlayer(ActiveData ad) {
		getByPlayer(ad.getPlayer());
	}

	void getByPlayer(Player player) {
		player.getMessages().clear();
		String text = texts().get(player.getId());
		if (text != null) {
			new PlayerReport(player, text);
		}
	}

	public void put(Player player, String text) {
		texts().put(player.getId(), text);
	}
}
