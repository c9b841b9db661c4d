package sm;

import java.io.Serializable;
import java.util.Date;

import sm.player.Player;

/**
 * A message or report held by a player. Made with a player and a text, it takes the player's
 * next message id and joins that player's messages.
 */
public abstract class MessageBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String text;
	private Date date;

	public MessageBase() {
	}

	public MessageBase(Player player, String text) {
		initialise(player, text);
	}

	public void initialise(Player player, String text) {
		this.text = text;
		this.date = new Date();
		this.id = player.getDummyMessageId();
		player.addReport(this);
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * The first line of the text.
	 */
	public String getTitle() {
		return text == null ? null : text.split("\n", 2)[0];
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MessageBase && id == ((MessageBase) o).id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return getText();
	}
}
