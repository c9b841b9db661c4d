/*
 * Keeps a player's alliance and a map of portraits keyed by integer. The portrait convenience
 * methods all work on the entry under key 1, which is created on first use, so even reading the
 * portrait or its options can add to the map.
 */
package sm.player;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.PortraitPromptCategory;
import sm.alliance.Alliance;

/**
 * Represents part of a player: alliance and portraits.
 *
 */
public class PlayerProfileFields implements Serializable {

	private static final long serialVersionUID = -2648569726752076209L;
	/**
	 * Marked transient, so this flag reads false after deserialization.
	 */
	private transient boolean newPortrait = false; 

	/** Player's portraits. */
	private Map<Integer, PortraitImage> portraits = new HashMap<Integer, PortraitImage>();
	
	private Alliance alliance;
	
	public Alliance getAlliance() {
		return alliance;
	}
	
	public void setAlliance(Alliance a) {
		this.alliance = a;
	}

	public boolean hasNewPortrait() {
		return newPortrait;
	}

	public void setNewPortrait(boolean b) {
		this.newPortrait = b;
	}

	public Map<Integer, PortraitImage> getPortraits() {
		return portraits;
	}
	
	public void setPortraits(Map<Integer, PortraitImage> portraits) {
		this.portraits = portraits;
	}

	/**
	 * computeIfAbsent stores a new PortraitImage under key 1 when none exists, and this applies to
	 * whatever map setPortraits last installed.
	 */
	private PortraitImage getPortraitImage() {
		return portraits.computeIfAbsent(1, p -> new PortraitImage());
	}

	public ImageIcon getPortrait() {
		return getPortraitImage().getImageIcon();
	}
	
	public void setPortrait(ImageIcon image) {
		getPortraitImage().setImageIcon(image);
	}
	
	public Map<PortraitPromptCategory, String> getPortraitOptions() {
		return getPortraitImage().getOptions();
	}
	
}
