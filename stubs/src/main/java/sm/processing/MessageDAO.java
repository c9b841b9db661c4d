// Stand-in for the game server (not part of the game): player messages and reports.
package sm.processing;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.MessageBase;
import sm.player.Player;
import sm.player.PlayerMessage;

/**
 * Stand-in for the game server: serves getDAOPlayerMessage (messages between players) and
 * getDAOPlayerReport (every other message). Both live in the player's own messages list.
 */
public class MessageDAO {

	private final boolean playerMessages;

	MessageDAO(boolean playerMessages) {
		this.playerMessages = playerMessages;
	}

	private boolean isKind(MessageBase message) {
		return message instanceof PlayerMessage == playerMessages;
	}

	/** Leaves only this kind in the player's messages. */
	public void getByPlayer(ActiveData ad) {
		List<MessageBase> messages = ad.getPlayer().getMessages();
		List<MessageBase> kept = new ArrayList<>();
		messages.stream().filter(this::isKind).forEach(kept::add);
		messages.clear();
		messages.addAll(kept);
	}

	public void delete(Player player, List<?> deleted) {
		player.getMessages().removeIf(m -> isKind(m) && deleted.contains(m));
	}

	/** A new message joins its receiver's list when it is made; commit keeps it. */
	public void putByPlayer(Player receiver) {
	}
}
