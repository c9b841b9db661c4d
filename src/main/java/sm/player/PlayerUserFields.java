/*
 * Holds a player's account data that is serialized with the player: login, verification, contact
 * and tutorial settings, plus bonuses keyed by resource type and pending alliance invites. The
 * verification code is transient and does not survive serialization. The bonus map and invite list
 * are returned directly, so callers change them in place.
 */
package sm.player;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sm.ResourceType;
import sm.alliance.Alliance;

public class PlayerUserFields implements Serializable {
	private static final long serialVersionUID = 2631748915982230507L;
	/**
	 * A single shared marker array; setPasswordSetup stores it so that isPasswordSetup reports
	 * true without a chosen password.
	 */
	private static final char[] passwordSetup = new char[] { 'Y' };

	/**
	 * Null means no password; isPasswordSetup tests nothing beyond non-null.
	 */
	private char[] password;
	/**
	 * Transient, so after deserialization it is null until it is set again.
	 */
	private transient String verificationCode;
	private boolean verified;
	private String temporaryDirectory;
	private String email;
	/**
	 * New objects start with the tutorial shown.
	 */
	private boolean showTutorial = true;

	private Map<ResourceType, PlayerBonus> bonuses = new HashMap<ResourceType, PlayerBonus>();
	private List<Alliance> invites = new ArrayList<Alliance>();

	public PlayerUserFields() {}


	public void setTemporaryDirectory(String temp) {
		temporaryDirectory = temp;
	}

	public String getTemporaryDirectory() {
		return temporaryDirectory;
	}

	public char[] getPassword() {
		return password;
	}

	/**
	 * The caller's array is stored as it is, so later changes to that array show up here.
	 */
	public void setPassword(char[] password) {
		this.password = password;
	}

	public void setPasswordSetup() {
		password = passwordSetup;
	}

	// Check the password is in place.
	public boolean isPasswordSetup() {
		if (password != null)
			return true;
		else
			return false;
	}

	/**
	 * Package-private: only classes in sm.player can read or set the code.
	 */
	String getVerificationCode() {
		return verificationCode;
	}

	void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		// Mixed-case input is stored lowercased, and null stays null.
		this.email = email != null ? email.toLowerCase() : null;
	}

	public void setShowTutorial(boolean b) {
		showTutorial = b;
	}

	public boolean showTutorial() {
		return showTutorial;
	}

	public Map<ResourceType, PlayerBonus> getBonuses() {
		return bonuses;
	}

	public List<Alliance> getInvites() {
		return invites;
	}

	/**
	 * No duplicate check, so the same alliance can be listed more than once.
	 */
	public void addInvites(Alliance alliance) {
		invites.add(alliance);
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}
}
