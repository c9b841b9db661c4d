/*
 * Stores a player's membership dates (joining, last logon and last request) plus an administrator
 * flag that starts false.
 */
package sm.player;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents part of a player.
 *
 */
public class PlayerMemberFields implements Serializable {

	private static final long serialVersionUID = -1535817500063378722L;
	private Date joinDate;
	private Date lastLoggedOnDate;
	private Date lastRequestDate;
	private boolean administrator;
	
	public PlayerMemberFields() {
		super();
		administrator = false;
	}

	public Date getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(Date date) {
		this.joinDate = date;
	}

	/**
	 * The administrator accessors are package-private, so only classes in sm.player can read or
	 * change the flag.
	 */
	boolean isAdministrator() {
		return administrator;
	}

	void setAdministrator(boolean b) {
		this.administrator = b;
	}
	
	public void setLastLoggedOnDate(Date date) {
		this.lastLoggedOnDate = date;
	}
	
	public Date getLastLoggedOnDate() {
		return this.lastLoggedOnDate;
	}
	
	public Date getLastRequestDate() {
		return lastRequestDate;
	}
	public void setLastRequestDate(Date date) {
		this.lastRequestDate = date;
	}

}
