/*
 * Groups player reports into a thread made of an original message and a list of messages. Adding
 * skips any message the list already contains by equals. The title comes from the first listed
 * message, not from the original. Two threads are equal only when this thread's original is
 * non-null and equals the other's.
 */
package sm.player;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerThread implements Serializable {
	private static final long serialVersionUID = -2355755242417278908L;

	private PlayerReport originalMessage;
	/**
	 * A raw list whose entries getTitle casts to PlayerReport, so it must hold only reports.
	 */
	private ArrayList messages = new ArrayList();

	public PlayerThread() {}

	public PlayerReport getOriginalMessage() {
		return originalMessage;
	}

	public void setOriginalMessage(PlayerReport message) {
		originalMessage = message;
	}

	public ArrayList getMessage() {
		return messages;
	}

	public void addMessage(PlayerReport message) {
		if (!messages.contains(message))
			messages.add(message);
	}

	public String getTitle() {
		// An empty list gives a null title even when an original message is set.
		if (messages.isEmpty())
			return null;
		else
			return ((PlayerReport) messages.get(0)).getTitle();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PlayerThread)) {
			return false;
		}
		if (originalMessage != null
				&& originalMessage.equals(((PlayerThread) o)
						.getOriginalMessage())) {
			return true;
		}
		return false;
	}
}
