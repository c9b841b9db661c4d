/*
 * A message from one player to another, adding a sender and subject to the receiver and text kept
 * by MessageBase.
 */
package sm.player;

import sm.MessageBase;

/**
 * Message sent between players
 *
 */
public class PlayerMessage extends MessageBase {

	private static final long serialVersionUID = -6222770966536343966L;

	private Player sender;
	private String subject;

	/**
	 * The no-argument constructor leaves the sender and subject null.
	 */
	public PlayerMessage() {  }
	
	public PlayerMessage(Player sender, Player receiver, String subject, String text) {
		super(receiver, text);
		this.sender = sender;
		this.subject = subject;
	}
	
	public Player getSender() {
		return sender;
	}

	public void setSender(Player sender) {
		this.sender = sender;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String s) {
		this.subject = s;
	}

	/**
	 * The string form is the subject alone, which is null when no subject has been set.
	 */
	@Override
	public String toString() { return subject; }
}
